/*
 * Plays a video full screen from the "url" intent extra, which VideoView accepts as a file path or
 * as a network address. onCreate builds the layout in code as a black FrameLayout holding the
 * centred VideoView. It then attaches a MediaController for play and seek controls and starts
 * playback at once; onPause pauses playback.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ZalteZa.Taomodle.AppContext;

/**
 * 视频播放: plays the extra "url" (a local file path or a remote URL) full screen.
 */
public class VideoActivity extends Activity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // An empty or missing extra ends the activity before any view is built, so videoView stays
        // null for onPause.
        if (TextUtils.isEmpty(url)) {
            AppContext.showToast("视频地址为空");
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(url);
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }
}
