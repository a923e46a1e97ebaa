/*
 * Five bundled drawables in one static array, so valid positions run from 0 to 4.
 */
package com.lorvozo.allgodwallpapers.base;

import com.lorvozo.allgodwallpapers.R;

/** The wallpapers' drawable ids, in the order they are paged. */
public class Wallpapers {
    public static final int[] DRAWABLES = {
            R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3, R.drawable.wallpaper_4,
            R.drawable.wallpaper_5
    };
}
