package com.yc.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yc.video.player.VideoPlayer;

/**
 * Stand-in for YCVideoPlayer's video controller (served only from JitPack, not from Maven Central): a
 * layer over the VideoPlayer's picture. A tap pauses a playing video and plays a paused one; a play icon
 * shows while the video is not playing.
 */
public class BaseVideoController extends FrameLayout {
    private final ImageView playIcon;
    private VideoPlayer player;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        playIcon = new ImageView(context);
        playIcon.setImageResource(android.R.drawable.ic_media_play);
        addView(playIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (player == null) return;
            if (player.isPlaying()) player.pause();
            else player.start();
        });
    }

    /** Called by the player the controller is set on. */
    public void setVideoPlayer(VideoPlayer player) {
        this.player = player;
        onPlayStateChanged(player.isPlaying());
    }

    /** Called by the player when it starts, pauses, completes or is released. */
    public void onPlayStateChanged(boolean playing) {
        playIcon.setVisibility(playing ? GONE : VISIBLE);
    }
}
