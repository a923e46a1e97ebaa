package w;

import com.lorvozo.allgodwallpapers.R;

/** The wallpapers' drawable ids, in the order they are paged. */
public class a_2 {
    public static final int[] a = {
            R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3, R.drawable.wallpaper_4,
            R.drawable.wallpaper_5
    };
}
