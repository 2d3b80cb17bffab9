/*
 * Plays a network video in an embedded player and lets the user switch among twelve fixed clips by
 * tapping thumbnails. onCreate wires a UniversalVideoView to its UniversalMediaController and
 * registers this activity as the view's callback. It then sizes the player area and plays the path
 * passed in the Intent extra "video". Each thumbnail listener replaces the path and restarts
 * playback in the same view. The shared cachedHeight, computed after the first layout pass, lets
 * onScaleChange switch between a full-screen player that hides the thumbnail list and the 16:9
 * inline size that shows it again.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class VideoActivity extends AppCompatActivity implements UniversalVideoView.VideoViewCallback {

        /**
         * Log tag used by the four callback methods at the end of the class.
         */
        private static final String TAG = "ContentValues";

        private int mSeekPosition;
        /**
         * Inline player height in pixels, set by the runnable in setVideoAreaSize and reused by
         * onScaleChange when leaving full screen; until that runnable runs it holds the default 0.
         */
        private int cachedHeight;
        private boolean isFullscreen;
        /**
         * Container of the thumbnails, hidden while the player is full screen so it does not
         * compete for space.
         */
        LinearLayout llVideo;

        View mVideoLayout;
        UniversalVideoView mVideoView;
        UniversalMediaController mMediaController;

        ImageView image,video1,video2,video3,video4,video5,video6,video7,video8,video9,video10,video11,video12;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to views inflated
        // by this activity; it has to happen here, before onCreate inflates the layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_video);

            // The flags must change before the color is set, or setStatusBarColor has no visible
            // effect.
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            }



            llVideo=(LinearLayout)findViewById(R.id.llVideos);
            mVideoLayout = findViewById(R.id.video_layout);
            mVideoView = (UniversalVideoView) findViewById(R.id.videoView);
            mMediaController = (UniversalMediaController) findViewById(R.id.media_controller);
            // The controller is attached before playback so that its play, pause and seek controls
            // drive this view.
            mVideoView.setMediaController(mMediaController);

            // Registering this activity routes scale, pause, start and buffering events to the
            // methods below; onScaleChange depends on this for full-screen switching.
            mVideoView.setVideoViewCallback(this);
            // The sizing work is posted to the layout's queue, so it runs after the rest of
            // onCreate; playback below starts before the area has its final height.
            setVideoAreaSize();

            // getStringExtra returns null when the launching Intent has no "video" extra.
            mVideoView.setVideoPath(getIntent().getStringExtra("video"));
            mVideoView.start();
            // An empty title keeps the controller's title bar blank.
            mMediaController.setTitle("");
            // Sets video_loading as the layout the controller uses as its loading view.
            mMediaController.setOnLoadingView(R.layout.video_loading);




            video1=(ImageView)findViewById(R.id.video1);
            video2=(ImageView)findViewById(R.id.video2);
            video3=(ImageView)findViewById(R.id.video3);
            video4=(ImageView)findViewById(R.id.video4);
            video5=(ImageView)findViewById(R.id.video5);
            video6=(ImageView)findViewById(R.id.video6);
            video7=(ImageView)findViewById(R.id.video7);
            video8=(ImageView)findViewById(R.id.video8);
            video9=(ImageView)findViewById(R.id.video9);
            video10=(ImageView)findViewById(R.id.video10);
            video11=(ImageView)findViewById(R.id.video11);
            video12=(ImageView)findViewById(R.id.video12);

            // Every thumbnail listener follows the same three steps: point the view at a fixed
            // URL, start it, and set the loading view again. Switching clips therefore replaces
            // the current one in place without opening a new activity.
            video1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example//multimedia/film/clip/arbaeen/%D8%A7%D8%B1%D8%A8%D8%B9%DB%8C%D9%86%D9%86%D9%87%D8%A7%DB%8C%DB%8C.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });

            video2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example//multimedia/film/filmkotah/madarbarevazayefkhodemoon.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });

            video3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example//multimedia/film/filmkotah/hamantorkebarha.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });

            video4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example//multimedia/film/filmkotah/bayadinbarname.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });

            video5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example//multimedia/film/filmkotah/azahammasael.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });

            video6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example//multimedia/film/motion_graphic/%D9%85%D8%B3%DB%8C%D8%B1%D8%A7%D8%B1%D8%A8%D8%B9%DB%8C%D9%86.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });

            video7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example//multimedia/film/motion_graphic/%D9%81%DB%8C%D9%84%D9%85%D9%86%D8%B8%D8%B1%D8%A2%DB%8C%D8%AA%D9%85%DA%A9%D8%A7%D8%B1%D9%85%D8%AF%D8%B1%D9%85%D9%88%D8%B1%D8%AF%D8%B3%D9%81%D8%B1%D8%A7%D8%B1%D8%A8%D8%B9%DB%8C%D9%86.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });

            video8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example//multimedia/film/clip/arbaeen/jamandegan.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });


            video9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example//multimedia/film/clip/arbaeen/ahdarbaeini.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });

            video10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example//multimedia/film/clip/arbaeen/hozoorzanandararbaein.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });


            video11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example/multimedia/film/eisar_edameh_darad/nazr-khon.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });


            video12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.setVideoPath("https://cdn.media.example/multimedia/film/clip/arbaeen/arbaeen-ghadam.mp4");
                    mVideoView.start();
                    mMediaController.setOnLoadingView(R.layout.video_loading);
                }
            });

        }


        /**
         * Posting to mVideoLayout defers the work until the view has been laid out, when getWidth
         * returns the real width instead of 0.
         */
        private void setVideoAreaSize() {
            mVideoLayout.post(new Runnable() {
                @Override
                public void run() {
                    int width = mVideoLayout.getWidth();
                    // The height keeps a 720 by 405 (16:9) ratio. For example, a 1080-pixel width
                    // gives 1080 * 405 / 720 = 607.5, which the int cast truncates to 607.
                    cachedHeight = (int)(width * 405f / 720f);
                    ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                    videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    videoLayoutParams.height = cachedHeight;
                    mVideoLayout.setLayoutParams(videoLayoutParams);
                    // Once the area is sized, the path from the Intent is set again and the video
                    // view asks for focus.
                    mVideoView.setVideoPath(getIntent().getStringExtra("video"));
                    mVideoView.requestFocus();
                }
            });

        }

        @Override
        public void onScaleChange(boolean isFullscreen) {
            if (isFullscreen) {
                ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mVideoLayout.setLayoutParams(layoutParams);
                // GONE rather than INVISIBLE releases the list's space, so the player can take the
                // whole screen.
                llVideo.setVisibility(View.GONE);


            } else {
                ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Reuses the height computed in setVideoAreaSize instead of measuring again;
                // leaving full screen therefore returns to exactly the first inline size.
                layoutParams.height = this.cachedHeight;
                mVideoLayout.setLayoutParams(layoutParams);
                llVideo.setVisibility(View.VISIBLE);
            }


        }

        /**
         * This and the remaining callbacks only write a debug line under TAG and change no state.
         */
        @Override
        public void onPause(MediaPlayer mediaPlayer) {
            Log.d(TAG, "onPause UniversalVideoView callback");
        }

        @Override
        public void onStart(MediaPlayer mediaPlayer) {
            Log.d(TAG, "onStart UniversalVideoView callback");
        }

        @Override
        public void onBufferingStart(MediaPlayer mediaPlayer) {
            Log.d(TAG, "onBufferingStart UniversalVideoView callback");
        }

        @Override
        public void onBufferingEnd(MediaPlayer mediaPlayer) {
            Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
        }


    }
