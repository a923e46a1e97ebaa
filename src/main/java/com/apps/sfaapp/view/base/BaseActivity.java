/*
 * Subclasses get a connectivity test and one wait dialog, which the first showDialog builds and
 * later calls reuse.
 */
package com.apps.sfaapp.view.base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvozo.allgodwallpapers.base.ConnectionChecker;

/**
 * Base of the screens that load from the network: a connection check and one progress dialog that
 * showDialog shows and dismissDialog hides.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    public boolean isNetworkAvailable() {
        return ConnectionChecker.isConnectingToInternet(this);
    }

    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            // Cancel is off, so the back key cannot close the dialog and the screen has to call
            // dismissDialog itself.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissDialog() {
        // Does nothing before the first showDialog, or when the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
