package com.yc.video.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.yc.video.controller.BaseVideoController;

/**
 * Stand-in for YCVideoPlayer's VideoPlayer (served only from JitPack, not from Maven Central), on
 * Android's own VideoView (MediaPlayer underneath): setUrl takes a URL or a file path, a controller is laid
 * over the picture, and start / pause / resume / release drive the VideoView. Looping is applied to the
 * MediaPlayer when it is prepared.
 */
public class VideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private BaseVideoController controller;
    private boolean looping;
    private boolean started;
    private boolean released;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> mp.setLooping(looping));
        videoView.setOnCompletionListener(mp -> updateController());
    }

    public void setUrl(String url) {
        released = false;
        videoView.setVideoURI(Uri.parse(url));
    }

    public void setController(BaseVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setVideoPlayer(this);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void start() {
        if (released) return;
        started = true;
        videoView.start();
        updateController();
    }

    public void pause() {
        videoView.pause();
        updateController();
    }

    /** Plays on after pause, if the player was started and not released. */
    public void resume() {
        if (started && !released) videoView.start();
        updateController();
    }

    public void release() {
        released = true;
        started = false;
        videoView.stopPlayback();
        updateController();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    private void updateController() {
        if (controller != null) controller.onPlayStateChanged(videoView.isPlaying());
    }
}
