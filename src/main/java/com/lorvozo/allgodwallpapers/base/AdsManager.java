/*
 * Static holder for the interstitial that the screens share. loadAds asks for one with the
 * shared_interstitial_ad_id string. Success overwrites mInterstitialAd; failure leaves whatever
 * the field held and only logs under the AdsManager tag, which the tests match on.
 */
package com.lorvozo.allgodwallpapers.base;

import android.content.Context;
import android.util.Log;

import com.lorvozo.allgodwallpapers.R;

import w1.InterstitialAd;
import w1.ShowAdError;

/**
 * Holds the one interstitial that the screens share. loadAds asks for a new one and keeps it in
 * mInterstitialAd once it loads; a screen that shows it sets mInterstitialAd back to null.
 */
public class AdsManager {
    private static final String TAG = AdsManager.class.getSimpleName();

    /**
     * Public and static, so every screen and test reads and clears this same slot.
     */
    public static InterstitialAd mInterstitialAd;

    public static void loadAds(Context context) {
        InterstitialAd.load(context, context.getString(R.string.shared_interstitial_ad_id), new InterstitialAd.LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(ShowAdError adError) {
                Log.d(TAG, "Shared interstitial failed to load: " + adError.getMessage());
            }
        });
    }
}
