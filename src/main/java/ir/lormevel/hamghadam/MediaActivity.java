/*
 * Builds a screen of three horizontal rows of thumbnails, where tapping a thumbnail opens another
 * screen for that item. onCreate inflates the layout, tints the status bar and makes the back
 * image close the screen. It also posts a short delayed task that scrolls all three rows to their
 * right end. Thumbnails in the first group start VideoActivity with a remote video URL, the second
 * group start PandActivity with a bundled asset image path, and the third group start
 * ImagesActivity with a bundled asset path. No state is kept beyond the view references that
 * onCreate looks up once.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * All fields are filled once in onCreate and then read only by the click listeners and the scroll
 * task created there.
 */
public class MediaActivity extends AppCompatActivity {
    /**
     * video1 to video12 each start VideoActivity, and each passes a different URL.
     */
    ImageView video1,video2,video3,video4,video5,video6,video7,video8,video9,video10,video11,video12;
    /**
     * pand1 to pand9 each open PandActivity on one of nine numbered asset images, 01.jpg to
     * 09.jpg.
     */
    ImageView pand1,pand2,pand3,pand4,pand5,pand6,pand7,pand8,pand9;
    /**
     * info1 to info14 each open ImagesActivity on one of fourteen numbered asset images, 1.jpg to
     * 14.jpg, with no leading zero, unlike the pand images.
     */
    ImageView info1,info2,info3,info4,info5,info6,info7,info8,info9,info10,info11,info12,info13,info14;
    /**
     * These are the three scrollable rows that the delayed task in onCreate moves to their right
     * end.
     */
    HorizontalScrollView svVideo,svPand,svInfo;
    /**
     * It is created with no arguments in onCreate, so it is bound to the main thread's looper, and
     * the posted scroll task runs on the UI thread, where the views may be touched.
     */
    Handler handler;
    ImageView imgBack;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to the views
        // inflated from this context. attachBaseContext runs before onCreate, so the wrapper is
        // already in place when setContentView inflates the layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before every findViewById below, because those lookups search the view
        // tree that this call inflates.
        setContentView(R.layout.activity_media);

        Window window = getWindow();
        // setStatusBarColor only has an effect when the window is not translucent and draws the
        // system bar backgrounds, so one flag is cleared and the other is set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setting statusbar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices skip
            // the tint and keep their default status bar.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        // If the layout has no view with this id, findViewById returns null and the
        // setOnClickListener call throws. The same holds for every lookup below.
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only closes this screen, so the user goes back to the previous screen in
                // the task.
                finish();
            }
        });

        svVideo = (HorizontalScrollView) findViewById(R.id.svVideo);
        svPand = (HorizontalScrollView) findViewById(R.id.svPand);
        svInfo = (HorizontalScrollView) findViewById(R.id.svInfo);

        // When the views are first created they have not been measured, so fullScroll would have
        // no scroll range to work with. Posting the scroll 100 ms later lets layout finish, and
        // the rows then open showing their rightmost thumbnails.
        handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                svVideo.fullScroll(View.FOCUS_RIGHT);
                svPand.fullScroll(View.FOCUS_RIGHT);
                svInfo.fullScroll(View.FOCUS_RIGHT);
            }
        };
        // The delay is fixed, not tied to a layout callback. On a slow first layout, the scroll
        // could run before the rows have their final width.
        handler.postDelayed(r, 100);

        // The twelve video thumbnails are looked up here, after setContentView, and before their
        // listeners are attached just below.
        video1 = (ImageView) findViewById(R.id.video1);
        video2 = (ImageView) findViewById(R.id.video2);
        video3 = (ImageView) findViewById(R.id.video3);
        video4 = (ImageView) findViewById(R.id.video4);
        video5 = (ImageView) findViewById(R.id.video5);
        video6 = (ImageView) findViewById(R.id.video6);
        video7 = (ImageView) findViewById(R.id.video7);
        video8 = (ImageView) findViewById(R.id.video8);
        video9 = (ImageView) findViewById(R.id.video9);
        video10 = (ImageView) findViewById(R.id.video10);
        video11 = (ImageView) findViewById(R.id.video11);
        video12 = (ImageView) findViewById(R.id.video12);
        // Each video listener builds an explicit Intent for VideoActivity and puts the URL as a
        // String extra under the key "video". Any change to that key must also be made where
        // VideoActivity reads it.
        video1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video URL is fixed when the listener is created. Changing which video a
                // thumbnail plays means editing this string, not the layout.
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example//multimedia/film/clip/arbaeen/%D8%A7%D8%B1%D8%A8%D8%B9%DB%8C%D9%86%D9%86%D9%87%D8%A7%DB%8C%DB%8C.mp4"));
            }
        });
        video2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example//multimedia/film/filmkotah/madarbarevazayefkhodemoon.mp4"));
            }
        });
        video3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example//multimedia/film/filmkotah/hamantorkebarha.mp4"));
            }
        });
        video4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example//multimedia/film/filmkotah/bayadinbarname.mp4"));
            }
        });
        video5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example//multimedia/film/filmkotah/azahammasael.mp4"));
            }
        });
        video6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example//multimedia/film/motion_graphic/%D9%85%D8%B3%DB%8C%D8%B1%D8%A7%D8%B1%D8%A8%D8%B9%DB%8C%D9%86.mp4"));
            }
        });
        video7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example//multimedia/film/motion_graphic/%D9%81%DB%8C%D9%84%D9%85%D9%86%D8%B8%D8%B1%D8%A2%DB%8C%D8%AA%D9%85%DA%A9%D8%A7%D8%B1%D9%85%D8%AF%D8%B1%D9%85%D9%88%D8%B1%D8%AF%D8%B3%D9%81%D8%B1%D8%A7%D8%B1%D8%A8%D8%B9%DB%8C%D9%86.mp4"));
            }
        });
        video8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example//multimedia/film/clip/arbaeen/jamandegan.mp4"));
            }
        });
        video9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example//multimedia/film/clip/arbaeen/ahdarbaeini.mp4"));
            }
        });
        video10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example//multimedia/film/clip/arbaeen/hozoorzanandararbaein.mp4"));
            }
        });
        video11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // video11 and video12 follow the same pattern as the ones above. Only the URL
                // string differs.
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example/multimedia/film/eisar_edameh_darad/nazr-khon.mp4"));
            }
        });
        video12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, VideoActivity.class)
                        .putExtra("video", "https://cdn.mediahost.example/multimedia/film/clip/arbaeen/arbaeen-ghadam.mp4"));
            }
        });

        // The nine pand thumbnails use the same ids that PandActivity looks up in its own layout,
        // so each one maps to the same asset file on both screens.
        pand1 = (ImageView) findViewById(R.id.pand1);
        pand2 = (ImageView) findViewById(R.id.pand2);
        pand3 = (ImageView) findViewById(R.id.pand3);
        pand4 = (ImageView) findViewById(R.id.pand4);
        pand5 = (ImageView) findViewById(R.id.pand5);
        pand6 = (ImageView) findViewById(R.id.pand6);
        pand7 = (ImageView) findViewById(R.id.pand7);
        pand8 = (ImageView) findViewById(R.id.pand8);
        pand9 = (ImageView) findViewById(R.id.pand9);
        pand1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, tapping pand1 starts PandActivity with the path ending in
                // pand/01.jpg. PandActivity then shows that image first and also offers the other
                // eight thumbnails.
                startActivity(new Intent(MediaActivity.this, PandActivity.class)
                        .putExtra("image", "file:///android_asset/pand/01.jpg"));
            }
        });
        pand2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, PandActivity.class)
                        .putExtra("image", "file:///android_asset/pand/02.jpg"));
            }
        });
        pand3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, PandActivity.class)
                        .putExtra("image", "file:///android_asset/pand/03.jpg"));
            }
        });
        pand4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, PandActivity.class)
                        .putExtra("image", "file:///android_asset/pand/04.jpg"));
            }
        });
        pand5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, PandActivity.class)
                        .putExtra("image", "file:///android_asset/pand/05.jpg"));
            }
        });
        pand6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, PandActivity.class)
                        .putExtra("image", "file:///android_asset/pand/06.jpg"));
            }
        });
        pand7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, PandActivity.class)
                        .putExtra("image", "file:///android_asset/pand/07.jpg"));
            }
        });
        pand8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, PandActivity.class)
                        .putExtra("image", "file:///android_asset/pand/08.jpg"));
            }
        });
        // pand9 is the last of the group, and its asset name keeps the two-digit form, 09.jpg.
        pand9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, PandActivity.class)
                        .putExtra("image", "file:///android_asset/pand/09.jpg"));
            }
        });

        // The fourteen info thumbnails are looked up the same way, one id per view.
        info1 = (ImageView) findViewById(R.id.info1);
        info2 = (ImageView) findViewById(R.id.info2);
        info3 = (ImageView) findViewById(R.id.info3);
        info4 = (ImageView) findViewById(R.id.info4);
        info5 = (ImageView) findViewById(R.id.info5);
        info6 = (ImageView) findViewById(R.id.info6);
        info7 = (ImageView) findViewById(R.id.info7);
        info8 = (ImageView) findViewById(R.id.info8);
        info9 = (ImageView) findViewById(R.id.info9);
        info10 = (ImageView) findViewById(R.id.info10);
        info11 = (ImageView) findViewById(R.id.info11);
        info12 = (ImageView) findViewById(R.id.info12);
        info13 = (ImageView) findViewById(R.id.info13);
        info14 = (ImageView) findViewById(R.id.info14);
        // Each info listener sends an asset path under the key "image" to ImagesActivity. The key
        // must match what that screen reads.
        info1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, info1 passes the path ending in info/1.jpg, and info10 passes the
                // one ending in info/10.jpg, with no zero padding.
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/1.jpg"));
            }
        });
        info2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/2.jpg"));
            }
        });
        info3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/3.jpg"));
            }
        });
        info4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/4.jpg"));
            }
        });
        info5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/5.jpg"));
            }
        });
        info6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/6.jpg"));
            }
        });
        info7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/7.jpg"));
            }
        });
        info8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/8.jpg"));
            }
        });
        info9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/9.jpg"));
            }
        });
        info10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/10.jpg"));
            }
        });
        info11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/11.jpg"));
            }
        });
        info12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/12.jpg"));
            }
        });
        info13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/13.jpg"));
            }
        });
        // info14 is the last listener. After it, onCreate returns with every thumbnail wired and
        // the scroll task still pending on the handler.
        info14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MediaActivity.this, ImagesActivity.class)
                        .putExtra("image", "file:///android_asset/info/14.jpg"));
            }
        });
    }
}
