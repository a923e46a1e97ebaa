/*
 * Static connectivity test that BaseActivity.isNetworkAvailable delegates to.
 */
package com.lorvozo.allgodwallpapers.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChecker {

    /** True when the device has a connected network. */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline; StotraTest sets it to null to simulate having
        // no connection.
        return networkInfo != null && networkInfo.isConnected();
    }
}
