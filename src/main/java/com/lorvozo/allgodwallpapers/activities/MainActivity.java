/*
 * The home screen starts one shared interstitial request each time it is created, and wires three
 * buttons that each start a single screen and expect no result back.
 */
package com.lorvozo.allgodwallpapers.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvozo.allgodwallpapers.R;
import com.lorvozo.allgodwallpapers.base.AdsManager;
import com.lorvozo.allgodwallpapers.temple.activities.StateActivity;

/**
 * The launcher: opens the wallpapers from the first one, the stotras or the temples, and loads
 * the interstitial that the screens share.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before any listener is set, and runs again if the screen is recreated;
        // MainActivityTest expects exactly one failed request for each creation.
        AdsManager.loadAds(this);

        findViewById(R.id.btn_wallpapers).setOnClickListener(v ->
                startActivity(new Intent(this, WallpaperViewActivity.class).putExtra("selectedFramePosition", 0)));
        findViewById(R.id.btn_stotras).setOnClickListener(v -> startActivity(new Intent(this, StotraListActivity.class)));
        findViewById(R.id.btn_temples).setOnClickListener(v -> startActivity(new Intent(this, StateActivity.class)));
    }
}
