/*
 * Inflates activity_stotra_list without a parent and resolves its list and toolbar once;
 * StotraTest reaches the same views by id to read the rows and press the navigation button.
 */
package com.lorvozo.allgodwallpapers.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvozo.allgodwallpapers.R;

/** View binding of activity_stotra_list, in the form the Android Gradle plugin generates. */
public final class ActivityStotraListBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private ActivityStotraListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recycler_view);
        toolbar = rootView.findViewById(R.id.toolbar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStotraListBinding inflate(LayoutInflater inflater) {
        // The root of activity_stotra_list must be a LinearLayout, or this cast throws
        // ClassCastException.
        return new ActivityStotraListBinding((LinearLayout) inflater.inflate(R.layout.activity_stotra_list, null, false));
    }
}
