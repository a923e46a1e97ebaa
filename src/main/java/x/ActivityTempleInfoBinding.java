package x;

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

    private ActivityTempleInfoBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        u = rootView.findViewById(R.id.app_bar);
        v = rootView.findViewById(R.id.collapsing_toolbar);
        x = rootView.findViewById(R.id.toolbar);
        q = rootView.findViewById(R.id.iv_temple_god);
        r = rootView.findViewById(R.id.btn_location);
        w = rootView.findViewById(R.id.tv_name_address);
        n = rootView.findViewById(R.id.tv_desc);
        o = rootView.findViewById(R.id.tv_history);
        p = rootView.findViewById(R.id.tv_how_to_reach);
        y = rootView.findViewById(R.id.tv_timing);
        z = rootView.findViewById(R.id.tv_website);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityTempleInfoBinding inflate(LayoutInflater inflater) {
        return new ActivityTempleInfoBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_temple_info, null, false));
    }
}
