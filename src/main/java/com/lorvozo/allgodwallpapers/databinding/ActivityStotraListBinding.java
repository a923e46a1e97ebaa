package com.lorvozo.allgodwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvozo.allgodwallpapers.R;

/** View binding of activity_stotra_list, in the form the Android Gradle plugin generates. */
public final class ActivityStotraListBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private ActivityStotraListBinding(LinearLayout rootView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStotraListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_stotra_list, null, false));
    }

    public static ActivityStotraListBinding bind(View rootView) {
        return new ActivityStotraListBinding((LinearLayout) rootView, rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.toolbar));
    }
}
