/*
 * Inflates activity_temple_list without a parent and resolves its three views once. It has the
 * same shape as ActivityStateBinding plus the tv_state_name text. AdsTest taps the first child of
 * rv_temples through this id.
 */
package com.lorvozo.allgodwallpapers.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvozo.allgodwallpapers.R;

/** View binding of activity_temple_list, in the form the Android Gradle plugin generates. */
public final class ActivityTempleListBinding {
    private final LinearLayout rootView;
    /**
     * Typed LinearLayout, as on the state screen, so both layouts must declare iv_back on a
     * LinearLayout.
     */
    public final LinearLayout ivBack;
    public final TextView tvStateName;
    public final RecyclerView rvTemples;

    private ActivityTempleListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvStateName = rootView.findViewById(R.id.tv_state_name);
        rvTemples = rootView.findViewById(R.id.rv_temples);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTempleListBinding inflate(LayoutInflater inflater) {
        return new ActivityTempleListBinding((LinearLayout) inflater.inflate(R.layout.activity_temple_list, null, false));
    }
}
