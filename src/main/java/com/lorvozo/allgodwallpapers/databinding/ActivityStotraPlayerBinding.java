/*
 * Inflates activity_stotra_player without a parent and resolves every player control in one pass,
 * so the screen reads fields instead of searching the tree. StotraTest drives the same ids: it
 * reads the time labels as m:ss, so 65000 ms shows as 1:05, and it reads the seek bar's progress
 * as a percent of the track.
 */
package com.lorvozo.allgodwallpapers.databinding;

import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorvozo.allgodwallpapers.R;

/** View binding of activity_stotra_player, in the form the Android Gradle plugin generates. */
public final class ActivityStotraPlayerBinding {
    private final LinearLayout rootView;
    public final ImageButton btnPlayPause;
    public final SeekBar seekBar;
    public final Spinner spinner;
    public final Toolbar toolbar;
    public final TextView tvContent;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;

    private ActivityStotraPlayerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnPlayPause = rootView.findViewById(R.id.btn_play_pause);
        seekBar = rootView.findViewById(R.id.seek_bar);
        spinner = rootView.findViewById(R.id.spinner);
        toolbar = rootView.findViewById(R.id.toolbar);
        tvContent = rootView.findViewById(R.id.tv_content);
        tvCurrentTime = rootView.findViewById(R.id.tv_current_time);
        tvDuration = rootView.findViewById(R.id.tv_duration);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStotraPlayerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_width and layout_height attributes are not
        // applied; whoever takes getRoot attaches the view.
        return new ActivityStotraPlayerBinding((LinearLayout) inflater.inflate(R.layout.activity_stotra_player, null, false));
    }
}
