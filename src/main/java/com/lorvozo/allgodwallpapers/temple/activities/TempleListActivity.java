/*
 * Lists the temples of one state in a RecyclerView. The list comes from the temple_data string
 * passed by StateActivity, parsed by DataPatching.loadTemple. A chosen temple opens
 * TempleInfoActivity with its fields as extras. onCreate sets up the binding, a banner and a local
 * interstitial when connected, and the adapter over templeModelArrayList; it then reads the intent
 * extras and loads the list. A pick goes through templeData, which may first show a shared
 * interstitial held in AdsManager and navigates only after that ad is dismissed or fails to show.
 */
package com.lorvozo.allgodwallpapers.temple.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvozo.allgodwallpapers.R;
import com.lorvozo.allgodwallpapers.databinding.ActivityTempleListBinding;
import com.lorvozo.allgodwallpapers.base.AdsManager;
import com.lorvozo.allgodwallpapers.base.ConnectionChecker;
import com.apps.sfaapp.view.base.BaseActivity;
import com.lorvozo.allgodwallpapers.temple.adapters.TempleRecyclerAdapter;
import com.lorvozo.allgodwallpapers.temple.common.DataPatching;
import com.lorvozo.allgodwallpapers.temple.model.TempleModel;
import com.facebook.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

import w1.FullScreenCallback;

public class TempleListActivity extends BaseActivity {

    /**
     * The adapter receives this list by reference, and goToNextScreen indexes it by position, so
     * the list must match what the adapter displays.
     */
    private final List<TempleModel> templeModelArrayList = new ArrayList<>();
    private final String TAG = TempleListActivity.class.getSimpleName();
    private ActivityTempleListBinding binding;
    private TempleRecyclerAdapter templeRecyclerAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Both values are filled from the intent in onCreate. templeData must be set before
     * getJsonFileFromLocally, because it is the input to loadTemple.
     */
    private String stateName, templeData;

    private com.facebook.ads.AdView adView;
    /**
     * Both ad fields remain null when no connection is found in onCreate.
     */
    private com.facebook.ads.InterstitialAd mInterstitialAd;

    /**
     * Builds a 50dp banner from banner_ad_id, adds it to banner_container and loads it. The
     * container only exists after setContentView.
     */
    private void displayAd() {
        adView = new com.facebook.ads.AdView(TempleListActivity.this, "" + getResources().getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }

    /**
     * Parses this state's temple string with DataPatching.loadTemple, appends the result, logs
     * each temple name and hands the list to the adapter's dataChanged.
     */
    private void getJsonFileFromLocally() {
        templeModelArrayList.addAll(DataPatching.loadTemple(this, templeData));

        for (int i = 0; i < templeModelArrayList.size(); i++) {
            Log.e("msdg", "" + templeModelArrayList.get(i).getTempleName());
        }
        if (templeModelArrayList != null) {
            templeRecyclerAdapter.dataChanged(templeModelArrayList);
        }
    }

    /**
     * Copies nine fields of the temple at position into extras whose keys match the ones
     * TempleInfoActivity reads; for example, getHowToReach goes under temple_reach and
     * getTempleGodImg under temple_god. Renaming a key on only one side leaves that value missing
     * on the info screen.
     */
    private void goToNextScreen(int position) {
        Intent intent = new Intent(TempleListActivity.this, TempleInfoActivity.class);
        intent.putExtra("temple_name", templeModelArrayList.get(position).getTempleName());
        intent.putExtra("temple_address", templeModelArrayList.get(position).getTempleAddress());
        intent.putExtra("temple_desc", templeModelArrayList.get(position).getTempleDesc());
        intent.putExtra("temple_history", templeModelArrayList.get(position).getTempleHistory());
        intent.putExtra("temple_reach", templeModelArrayList.get(position).getHowToReach());
        intent.putExtra("temple_timing", templeModelArrayList.get(position).getTempleTiming());
        intent.putExtra("temple_god", templeModelArrayList.get(position).getTempleGodImg());
        intent.putExtra("temple_location", templeModelArrayList.get(position).getTempleLocation());
        intent.putExtra("temple_web", templeModelArrayList.get(position).getTempleWebsite());
        startActivity(intent);
    }

    /**
     * Loads a local interstitial from interstitial_Ad_id_entry that shows itself as soon as it
     * loads. The listener's other callbacks only log.
     */
    private void mInterstitialAd_setup() {
        // Instantiate an InterstitialAd object.
        mInterstitialAd = new com.facebook.ads.InterstitialAd(TempleListActivity.this, "" + this.getResources().getString(R.string.interstitial_Ad_id_entry));

        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                mInterstitialAd.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        com.facebook.ads.InterstitialAd.InterstitialAdLoadConfig loadAdConfig = mInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        mInterstitialAd.loadAd(loadAdConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTempleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The list is emptied before the adapter wraps it and the load appends to it.
        templeModelArrayList.clear();
        if (ConnectionChecker.isConnectingToInternet(TempleListActivity.this)) {
            displayAd();
            mInterstitialAd_setup();
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TempleListActivity.this.finish();
            }
        });

        layoutManager = new LinearLayoutManager(TempleListActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.rvTemples.setLayoutManager(layoutManager);
        binding.rvTemples.setHasFixedSize(true);
        templeRecyclerAdapter = new TempleRecyclerAdapter(TempleListActivity.this, this, templeModelArrayList);
        binding.rvTemples.setAdapter(templeRecyclerAdapter);

        // The extras must be read before getJsonFileFromLocally, which parses templeData. A
        // missing state_name appears as the text "null" in the header.
        if (getIntent() != null) {
            stateName = getIntent().getStringExtra("state_name");
            templeData = getIntent().getStringExtra("temple_data");
            binding.tvStateName.setText("" + stateName);
            getJsonFileFromLocally();
        } else {
            finish();
        }

    }

    @Override
    public void onDestroy() {
        // Each local ad is destroyed only if it was created when a connection was found.
        if (adView != null)
            adView.destroy();

        if (mInterstitialAd != null)
            mInterstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Handles a chosen temple. With a network (isNetworkAvailable comes from BaseActivity) and a
     * ready shared interstitial in AdsManager, the ad is shown and navigation waits for its
     * callback. In every other case goToNextScreen runs immediately.
     */
    public void templeData(int position) {

        if (isNetworkAvailable()) {
            if (AdsManager.mInterstitialAd != null) {
                AdsManager.mInterstitialAd.show(this);
                // The callback is attached right after show. Both the dismissed path and the
                // failed path clear the shared ad, ask AdsManager to load a fresh one for the next
                // tap, and then navigate, so the user reaches the temple whether or not the ad
                // displays.
                AdsManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Clearing the shared reference stops templeData from showing this
                        // consumed ad again.
                        AdsManager.mInterstitialAd = null;
                        AdsManager.loadAds(TempleListActivity.this);
                        goToNextScreen(position);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull w1.ShowAdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        AdsManager.mInterstitialAd = null;
                        AdsManager.loadAds(TempleListActivity.this);
                        goToNextScreen(position);
                    }

                    // The impression and shown events only defer to the superclass; navigation
                    // does not wait on them.
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });
            } else {
                goToNextScreen(position);
            }
        } else {
            goToNextScreen(position);
        }
    }
}
