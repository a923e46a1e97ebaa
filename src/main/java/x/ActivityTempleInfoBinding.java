package x;

import android.view.LayoutInflater;
import android.view.View;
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
    public final AppBarLayout u;
    public final CollapsingToolbarLayout v;
    public final Toolbar x;
    public final ImageView q;
    public final Button r;
    public final TextView w;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView y;
    public final TextView z;

    private ActivityTempleInfoBinding(CoordinatorLayout rootView, AppBarLayout u, CollapsingToolbarLayout v, Toolbar x,
                                      ImageView q, Button r, TextView w, TextView n, TextView o, TextView p, TextView y,
                                      TextView z) {
        this.rootView = rootView;
        this.u = u;
        this.v = v;
        this.x = x;
        this.q = q;
        this.r = r;
        this.w = w;
        this.n = n;
        this.o = o;
        this.p = p;
        this.y = y;
        this.z = z;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityTempleInfoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_temple_info, null, false));
    }

    public static ActivityTempleInfoBinding bind(View rootView) {
        return new ActivityTempleInfoBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.app_bar),
                rootView.findViewById(R.id.collapsing_toolbar), rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.iv_temple_god), rootView.findViewById(R.id.btn_location),
                rootView.findViewById(R.id.tv_name_address), rootView.findViewById(R.id.tv_desc),
                rootView.findViewById(R.id.tv_history), rootView.findViewById(R.id.tv_how_to_reach),
                rootView.findViewById(R.id.tv_timing), rootView.findViewById(R.id.tv_website));
    }
}
