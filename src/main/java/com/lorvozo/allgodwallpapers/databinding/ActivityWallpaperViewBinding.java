/*
 * Inflates activity_wallpaper_view without a parent and resolves the wallpaper screen's views in
 * one pass: the bands that divide the screen, one LinearLayout and one ImageView for each action,
 * and the ViewPager. Each action's container and icon are separate fields, so a click listener can
 * sit on the container while the icon's image is changed on its own.
 */
package com.lorvozo.allgodwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorvozo.allgodwallpapers.R;

/** View binding of activity_wallpaper_view, in the form the Android Gradle plugin generates. */
public final class ActivityWallpaperViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed as plain View, so any widget may stand there; code that needs more than View methods
     * must cast it.
     */
    public final View topBand;
    public final RelativeLayout pagerBand;
    public final LinearLayout actionBand;
    /**
     * Each action is a LinearLayout, not a Button; declaring one of these ids on another view type
     * makes the assignment throw ClassCastException.
     */
    public final LinearLayout btnSave;
    public final LinearLayout btnShare;
    public final LinearLayout btnSetWallpaper;
    public final LinearLayout btnWhatsapp;
    public final LinearLayout btnPrevious;
    public final LinearLayout btnNext;
    public final ImageView icSave;
    public final ImageView icShare;
    public final ImageView icSetWallpaper;
    public final ImageView icWhatsapp;
    public final ImageView icPrevious;
    public final ImageView icNext;
    public final ViewPager viewPager;

    private ActivityWallpaperViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        topBand = rootView.findViewById(R.id.top_band);
        pagerBand = rootView.findViewById(R.id.pager_band);
        actionBand = rootView.findViewById(R.id.action_band);
        btnSave = rootView.findViewById(R.id.btn_save);
        btnShare = rootView.findViewById(R.id.btn_share);
        btnSetWallpaper = rootView.findViewById(R.id.btn_set_wallpaper);
        btnWhatsapp = rootView.findViewById(R.id.btn_whatsapp);
        btnPrevious = rootView.findViewById(R.id.btn_previous);
        btnNext = rootView.findViewById(R.id.btn_next);
        icSave = rootView.findViewById(R.id.ic_save);
        icShare = rootView.findViewById(R.id.ic_share);
        icSetWallpaper = rootView.findViewById(R.id.ic_set_wallpaper);
        icWhatsapp = rootView.findViewById(R.id.ic_whatsapp);
        icPrevious = rootView.findViewById(R.id.ic_previous);
        icNext = rootView.findViewById(R.id.ic_next);
        // This is androidx.viewpager's ViewPager, not ViewPager2, so its adapter must be a
        // PagerAdapter.
        viewPager = rootView.findViewById(R.id.view_pager);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWallpaperViewBinding inflate(LayoutInflater inflater) {
        return new ActivityWallpaperViewBinding((LinearLayout) inflater.inflate(R.layout.activity_wallpaper_view, null, false));
    }
}
