/*
 * The platform's VideoView plays the video while this view forwards prepare, buffering, start,
 * pause and scale events to its controller and callback; setFullscreen here only stores the flag
 * and calls onScaleChange, while the library's view also changes the activity's screen
 * orientation.
 */
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Replacement (stubs/) for the UniversalVideoView library, which no reachable registry serves: the
 * platform's VideoView plays the path or URL; this view tells its UniversalMediaController when it
 * loads and its VideoViewCallback when playback starts, pauses, buffers or changes scale.
 */
public class UniversalVideoView extends VideoView {
    private UniversalMediaController mediaController;
    private VideoViewCallback callback;
    private MediaPlayer mediaPlayer;
    private boolean fullscreen;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                if (mediaController != null)
                    mediaController.showLoading(false);
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                boolean start = what == MediaPlayer.MEDIA_INFO_BUFFERING_START;
                if (!start && what != MediaPlayer.MEDIA_INFO_BUFFERING_END)
                    return false;
                if (mediaController != null)
                    mediaController.showLoading(start);
                if (callback != null) {
                    if (start)
                        callback.onBufferingStart(mp);
                    else
                        callback.onBufferingEnd(mp);
                }
                return true;
            }
        });
    }

    public void setMediaController(UniversalMediaController controller) {
        mediaController = controller;
        controller.setVideoView(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        if (mediaController != null)
            mediaController.showLoading(true);
    }

    @Override
    public void start() {
        super.start();
        if (callback != null)
            callback.onStart(mediaPlayer);
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null)
            callback.onPause(mediaPlayer);
    }

    boolean isFullscreen() {
        return fullscreen;
    }

    void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (callback != null)
            callback.onScaleChange(fullscreen);
    }

    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
