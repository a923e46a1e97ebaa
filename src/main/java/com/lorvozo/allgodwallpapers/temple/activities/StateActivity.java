/*
 * Shows a vertical list of states loaded by DataPatching.loadState and, when a row is picked,
 * opens TempleListActivity with that state's name and temple string. onCreate inflates the view
 * binding and wires the back button. It starts a banner and an interstitial ad only if
 * ConnectionChecker reports a connection. It then builds StateRecyclerAdapter over the shared
 * datumArrayList and fills that list, so the adapter must exist before the load runs.
 * templeData(position) handles a chosen row, and onDestroy releases whichever ads were created.
 */
package com.lorvozo.allgodwallpapers.temple.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvozo.allgodwallpapers.R;
import com.lorvozo.allgodwallpapers.base.ConnectionChecker;
import com.lorvozo.allgodwallpapers.databinding.ActivityStateBinding;
import com.lorvozo.allgodwallpapers.temple.adapters.StateRecyclerAdapter;
import com.lorvozo.allgodwallpapers.temple.common.DataPatching;
import com.lorvozo.allgodwallpapers.temple.model.StateModel;
import com.facebook.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

public class StateActivity extends AppCompatActivity {
    /**
     * The adapter receives this same list instance. The list is cleared and filled once in
     * onCreate, and templeData indexes it by position.
     */
    private final List<StateModel> datumArrayList = new ArrayList<>();
    private final String TAG = StateActivity.class.getSimpleName();
    private ActivityStateBinding binding;
    private StateRecyclerAdapter stateRecyclerAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Both ad fields are set only when a connection is found in onCreate, so they stay null
     * otherwise; onDestroy checks for that.
     */
    private com.facebook.ads.InterstitialAd mInterstitialAd;
    private com.facebook.ads.AdView adView;

    /**
     * Builds a 50dp-high banner from the banner_ad_id string, adds it to the banner_container
     * LinearLayout and requests it. It must run after setContentView, or the container lookup
     * finds no view.
     */
    private void displayAd() {
        adView = new com.facebook.ads.AdView(StateActivity.this, "" + getResources().getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }

    /**
     * Appends every state from DataPatching.loadState to the shared list, logs each state name,
     * then passes the list to the adapter's dataChanged so the RecyclerView redraws. Calling it
     * again without clearing the list would add every state a second time.
     */
    private void getJsonFileFromLocally() {
        datumArrayList.addAll(DataPatching.loadState(this));

        for (int i = 0; i < datumArrayList.size(); i++) {
            Log.e("msdg", "" + datumArrayList.get(i).getState());
        }
        if (datumArrayList != null) {
            stateRecyclerAdapter.dataChanged(datumArrayList);
        }
    }

    /**
     * Creates the interstitial from the interstitial_Ad_id_entry string and loads it with a
     * listener that logs each event. The ad is shown directly from onAdLoaded, so it appears as
     * soon as loading finishes, while a load error is only logged.
     */
    private void mInterstitialAd_setup() {
        // Instantiate an InterstitialAd object.
        mInterstitialAd = new com.facebook.ads.InterstitialAd(StateActivity.this, "" + this.getResources().getString(R.string.interstitial_Ad_id_entry));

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

    /**
     * The order matters here: the layout is set before displayAd looks up banner_container, and
     * the adapter is attached before getJsonFileFromLocally notifies it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StateActivity.this.finish();
            }
        });

        if (ConnectionChecker.isConnectingToInternet(StateActivity.this)) {
            displayAd();
            mInterstitialAd_setup();
        }
        // Emptying the list before the adapter is built ensures the adapter starts from only this
        // load.
        datumArrayList.clear();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvStates.setLayoutManager(layoutManager);
        binding.rvStates.setHasFixedSize(true);
        stateRecyclerAdapter = new StateRecyclerAdapter(StateActivity.this, this, datumArrayList);
        binding.rvStates.setAdapter(stateRecyclerAdapter);
        getJsonFileFromLocally();

    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed only if it was created, since both stay null when no connection was
        // found at start.
        if (adView != null) {
            adView.destroy();
        }

        if (mInterstitialAd != null)
            mInterstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Handles the state at a list position, which must be a valid index into the loaded list. An
     * empty temple string shows a "Coming soon" toast and stays on this screen. Otherwise the
     * state name and its temple string go to TempleListActivity as the state_name and temple_data
     * extras, which that screen reads back to build its list.
     */
    public void templeData(int position) {
        if (datumArrayList.get(position).getTemple().equals("")) {
            Toast.makeText(getApplicationContext(), "Coming soon..........", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(StateActivity.this, TempleListActivity.class);
            intent.putExtra("state_name", datumArrayList.get(position).getState());
            intent.putExtra("temple_data", datumArrayList.get(position).getTemple());
            startActivity(intent);
        }
    }
}
