/*
 * A plain bar with a title, a play/pause button and a full-screen switch sits at the bottom over a
 * loading view that the video view hides or shows; unlike the library's controller, it has no seek
 * bar and no elapsed or total time.
 */
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement (stubs/) for the UniversalVideoView library's controller, which no reachable registry
 * serves: a bar over the video with its title, a play/pause button and a full-screen switch, and
 * the loading view shown while the video loads.
 */
public class UniversalMediaController extends FrameLayout {
    private final FrameLayout loading;
    private final TextView title;
    private final Button playPause, fullscreen;
    private UniversalVideoView videoView;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = new FrameLayout(context);
        addView(loading, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x99000000);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        playPause = new Button(context);
        playPause.setText("توقف");
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying())
                    videoView.pause();
                else
                    videoView.start();
                playPause.setText(videoView.isPlaying() ? "توقف" : "پخش");
            }
        });
        bar.addView(playPause);
        fullscreen = new Button(context);
        fullscreen.setText("تمام صفحه");
        fullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.setFullscreen(!videoView.isFullscreen());
                fullscreen.setText(videoView.isFullscreen() ? "خروج از تمام صفحه" : "تمام صفحه");
            }
        });
        bar.addView(fullscreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The layout is shown while the video loads or buffers. */
    public void setOnLoadingView(int layout) {
        loading.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layout, loading, true);
    }

    void setVideoView(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    void showLoading(boolean show) {
        loading.setVisibility(show ? VISIBLE : GONE);
    }
}
