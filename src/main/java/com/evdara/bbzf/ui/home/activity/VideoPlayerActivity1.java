package com.evdara.bbzf.ui.home.activity;

import android.os.Bundle;

import com.evdara.bbzf.R;
import com.example.smith.mytools.base.BaseActivity;

/**
 * Uses the same video player layout as VideoPlayerActivity but sets up nothing, so the player has
 * no source and never starts.
 */
public class VideoPlayerActivity1 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_player);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
    }
}
