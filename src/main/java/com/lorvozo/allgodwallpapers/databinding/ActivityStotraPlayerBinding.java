package com.lorvozo.allgodwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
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

    private ActivityStotraPlayerBinding(LinearLayout rootView, ImageButton btnPlayPause, SeekBar seekBar, Spinner spinner,
                                        Toolbar toolbar, TextView tvContent, TextView tvCurrentTime, TextView tvDuration) {
        this.rootView = rootView;
        this.btnPlayPause = btnPlayPause;
        this.seekBar = seekBar;
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStotraPlayerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_stotra_player, null, false));
    }

    public static ActivityStotraPlayerBinding bind(View rootView) {
        return new ActivityStotraPlayerBinding((LinearLayout) rootView, rootView.findViewById(R.id.btn_play_pause),
                rootView.findViewById(R.id.seek_bar), rootView.findViewById(R.id.spinner), rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.tv_content), rootView.findViewById(R.id.tv_current_time),
                rootView.findViewById(R.id.tv_duration));
    }
}
