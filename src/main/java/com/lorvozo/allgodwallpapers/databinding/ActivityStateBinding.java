/*
 * Inflates activity_state without a parent and looks up its back control and state list once, so
 * the screen reads fields instead of searching the view tree again.
 */
package com.lorvozo.allgodwallpapers.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvozo.allgodwallpapers.R;

/** View binding of activity_state, in the form the Android Gradle plugin generates. */
public final class ActivityStateBinding {
    private final LinearLayout rootView;
    /**
     * The findViewById result is cast to LinearLayout here, so the layout's iv_back must be a
     * LinearLayout.
     */
    public final LinearLayout ivBack;
    public final RecyclerView rvStates;

    private ActivityStateBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        rvStates = rootView.findViewById(R.id.rv_states);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStateBinding inflate(LayoutInflater inflater) {
        return new ActivityStateBinding((LinearLayout) inflater.inflate(R.layout.activity_state, null, false));
    }
}
