/*
 * Inflates activity_temple_info without a parent and resolves the temple detail screen's views in
 * one pass. Unlike the other bindings, its root is a CoordinatorLayout, with an AppBarLayout and a
 * CollapsingToolbarLayout among its views. For that reason getRoot and the cast in inflate both
 * use that type.
 */
package com.lorvozo.allgodwallpapers.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvozo.allgodwallpapers.R;

/** View binding of activity_temple_info, in the form the Android Gradle plugin generates. */
public final class ActivityTempleInfoBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;
    public final ImageView ivTempleGod;
    /**
     * Declared as Button, so btn_location must be a Button or a subclass of it, or this assignment
     * throws ClassCastException.
     */
    public final Button btnLocation;
    public final TextView tvNameAddress;
    /**
     * Each detail text has its own TextView, so a screen can fill or hide each one on its own.
     */
    public final TextView tvDesc;
    public final TextView tvHistory;
    public final TextView tvHowToReach;
    public final TextView tvTiming;
    public final TextView tvWebsite;

    private ActivityTempleInfoBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        appBar = rootView.findViewById(R.id.app_bar);
        collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
        toolbar = rootView.findViewById(R.id.toolbar);
        ivTempleGod = rootView.findViewById(R.id.iv_temple_god);
        btnLocation = rootView.findViewById(R.id.btn_location);
        tvNameAddress = rootView.findViewById(R.id.tv_name_address);
        tvDesc = rootView.findViewById(R.id.tv_desc);
        tvHistory = rootView.findViewById(R.id.tv_history);
        tvHowToReach = rootView.findViewById(R.id.tv_how_to_reach);
        tvTiming = rootView.findViewById(R.id.tv_timing);
        tvWebsite = rootView.findViewById(R.id.tv_website);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityTempleInfoBinding inflate(LayoutInflater inflater) {
        // A root other than CoordinatorLayout makes this cast throw before any field is set.
        return new ActivityTempleInfoBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_temple_info, null, false));
    }
}
