package x;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorvozo.allgodwallpapers.R;

/** View binding of activity_wallpaper_view, in the form the Android Gradle plugin generates. */
public final class i_2 {
    private final LinearLayout rootView;
    public final View y;
    public final RelativeLayout H;
    public final LinearLayout G;
    public final LinearLayout u;
    public final LinearLayout v;
    public final LinearLayout x;
    public final LinearLayout w;
    public final LinearLayout r;
    public final LinearLayout E;
    public final ImageView C;
    public final ImageView z;
    public final ImageView A;
    public final ImageView D;
    public final ImageView s;
    public final ImageView F;
    public final ViewPager I;

    private i_2(LinearLayout rootView) {
        this.rootView = rootView;
        y = rootView.findViewById(R.id.top_band);
        H = rootView.findViewById(R.id.pager_band);
        G = rootView.findViewById(R.id.action_band);
        u = rootView.findViewById(R.id.btn_save);
        v = rootView.findViewById(R.id.btn_share);
        x = rootView.findViewById(R.id.btn_set_wallpaper);
        w = rootView.findViewById(R.id.btn_whatsapp);
        r = rootView.findViewById(R.id.btn_previous);
        E = rootView.findViewById(R.id.btn_next);
        C = rootView.findViewById(R.id.ic_save);
        z = rootView.findViewById(R.id.ic_share);
        A = rootView.findViewById(R.id.ic_set_wallpaper);
        D = rootView.findViewById(R.id.ic_whatsapp);
        s = rootView.findViewById(R.id.ic_previous);
        F = rootView.findViewById(R.id.ic_next);
        I = rootView.findViewById(R.id.view_pager);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static i_2 inflate(LayoutInflater inflater) {
        return new i_2((LinearLayout) inflater.inflate(R.layout.activity_wallpaper_view, null, false));
    }
}
