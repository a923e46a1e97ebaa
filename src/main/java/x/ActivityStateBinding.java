package x;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvozo.allgodwallpapers.R;

/** View binding of activity_state, in the form the Android Gradle plugin generates. */
public final class ActivityStateBinding {
    private final LinearLayout rootView;
    public final ImageView p;
    public final RecyclerView s;

    private ActivityStateBinding(LinearLayout rootView, ImageView p, RecyclerView s) {
        this.rootView = rootView;
        this.p = p;
        this.s = s;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStateBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_state, null, false));
    }

    public static ActivityStateBinding bind(View rootView) {
        return new ActivityStateBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.rv_states));
    }
}
