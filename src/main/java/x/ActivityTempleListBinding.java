package x;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvozo.allgodwallpapers.R;

/** View binding of activity_temple_list, in the form the Android Gradle plugin generates. */
public final class ActivityTempleListBinding {
    private final LinearLayout rootView;
    public final ImageView p;
    public final TextView s;
    public final RecyclerView t;

    private ActivityTempleListBinding(LinearLayout rootView, ImageView p, TextView s, RecyclerView t) {
        this.rootView = rootView;
        this.p = p;
        this.s = s;
        this.t = t;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTempleListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_temple_list, null, false));
    }

    public static ActivityTempleListBinding bind(View rootView) {
        return new ActivityTempleListBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.tv_state_name), rootView.findViewById(R.id.rv_temples));
    }
}
