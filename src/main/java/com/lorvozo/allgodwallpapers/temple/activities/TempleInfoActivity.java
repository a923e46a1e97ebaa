/*
 * Shows one temple's details, all taken from string extras set by TempleListActivity: name and
 * address on one line, description, history, how to reach, timing, website, and a god image that
 * Glide loads from the temple_god value. A location button opens the temple_location string as a
 * URI through ACTION_VIEW. The toolbar sits in a collapsing app bar, and an offset listener
 * switches it between two styles. While expanded it is transparent and untitled; once fully
 * collapsed it takes the primary colour and the temple name as title. An interstitial ad is loaded
 * only when a connection is found, and it is released in onDestroy.
 */
package com.lorvozo.allgodwallpapers.temple.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorvozo.allgodwallpapers.R;
import com.lorvozo.allgodwallpapers.base.ConnectionChecker;
import com.lorvozo.allgodwallpapers.databinding.ActivityTempleInfoBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

public class TempleInfoActivity extends AppCompatActivity {
    private ActivityTempleInfoBinding binding;
    /**
     * These are kept as fields so the collapse listener can still use templeName as the toolbar
     * title after onCreate has returned.
     */
    private String templeName, templeAddress;

    private com.facebook.ads.InterstitialAd mInterstitialAd;
    private final String TAG = TempleInfoActivity.class.getSimpleName();

    /**
     * Called when an activity is launched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTempleInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The ad is requested before the content is bound. It shows itself from its own load
        // callback, independent of the rest of onCreate.
        if (ConnectionChecker.isConnectingToInternet(TempleInfoActivity.this)) {
            mInterstitialAd_setup();
        }
        if (getIntent() != null) {

            templeName = getIntent().getStringExtra("temple_name");
            templeAddress = getIntent().getStringExtra("temple_address");
            // String concatenation turns a missing extra into the text "null" rather than passing
            // a null reference to setText. The same holds for each "" + prefix below.
            binding.tvNameAddress.setText(templeName + " , " + templeAddress);
            binding.tvDesc.setText("" + getIntent().getStringExtra("temple_desc"));
            binding.tvHistory.setText("" + getIntent().getStringExtra("temple_history"));
            binding.tvHowToReach.setText("" + getIntent().getStringExtra("temple_reach"));
            binding.tvTiming.setText("" + getIntent().getStringExtra("temple_timing"));
            binding.tvWebsite.setText("" + getIntent().getStringExtra("temple_web"));
            Glide.with(TempleInfoActivity.this).load(getIntent().getStringExtra("temple_god")).into(binding.ivTempleGod);
            // The location extra is read and parsed when the button is clicked, not when the
            // screen opens.
            binding.btnLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("temple_location")));
                    startActivity(intent);
                }
            });
        }

        // Sets the initial style for the expanded app bar: no title, and a visible ic_new_back
        // arrow that finishes the activity.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.ic_new_back);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // A value of -1 marks the range as unread. It is captured on the first offset callback
            // and reused for every later one.
            private int scrollRange = -1;
            // Records whether the collapsed style is applied, so the expanded style is restored
            // once on the way back rather than on every small offset.
            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the scroll range when fully
                // collapsed. For a range of 300, the sum reaches 0 only at an offset of -300.
                if (scrollRange + verticalOffset == 0) {
                    //collapsed
                    isShow = true;
                    setSupportActionBar(binding.toolbar);
                    binding.toolbar.setVisibility(View.VISIBLE);
                    getSupportActionBar().setTitle("" + templeName);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    binding.collapsingToolbar.setTitleEnabled(true);
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(TempleInfoActivity.this, R.color.colorPrimary));
                    binding.toolbar.setNavigationIcon(R.drawable.ic_new_back);
                    binding.toolbar.setNavigationOnClickListener(view -> finish());
                } else if (isShow) {
                    isShow = false;
                    setSupportActionBar(binding.toolbar);
                    binding.toolbar.setVisibility(View.VISIBLE);
                    getSupportActionBar().setTitle("");
                    binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    binding.collapsingToolbar.setTitleEnabled(false);
                    binding.toolbar.setNavigationIcon(R.drawable.ic_new_back);
                    binding.toolbar.setNavigationOnClickListener(view -> finish());
                }

            }

        });

    }

    /**
     * Builds the interstitial from interstitial_Ad_id_entry and loads it with a logging listener.
     * onAdLoaded shows it immediately, and a load error is only logged.
     */
    private void mInterstitialAd_setup() {
        // Instantiate an InterstitialAd object.
        mInterstitialAd = new com.facebook.ads.InterstitialAd(TempleInfoActivity.this, "" + this.getResources().getString(R.string.interstitial_Ad_id_entry));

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
    public void onDestroy() {
        // The ad is null when no connection was found in onCreate, so it is destroyed only if it
        // exists.
        if (mInterstitialAd != null)
            mInterstitialAd.destroy();
        super.onDestroy();
    }
}
