/*
 * Shows one zoomable picture next to a horizontally scrolling strip of 40 tappable image views.
 * Tapping a strip view loads the matching bundled WebP asset into the main picture. onCreate does
 * all the setup in a fixed order: it inflates the layout, colors the status bar, wires the back
 * button and zoom gestures, loads the picture named by the intent, schedules the strip to jump to
 * its right end, then finds the strip views and gives each one a click listener. The main
 * ImageView is the one target that the intent load, the fallback load and every click all draw
 * into, and each new load replaces what it showed.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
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

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.squareup.picasso.Picasso;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Started with an optional String extra "image" holding anything Picasso.load(String) accepts,
 * such as a file or network URI; no other extra is read.
 */
public class CampViewActivity extends AppCompatActivity {
    ImageView imgBack;
    /**
     * The main picture. The intent load, the fallback asset load and all 40 strip clicks share it
     * as their target, and its touch handler applies pinch and drag zoom to what it draws.
     */
    ImageView image;
    /**
     * A horizontal container that is scrolled to its right edge once, shortly after the screen is
     * created.
     */
    HorizontalScrollView svInfo;
    /**
     * Created in onCreate on the main thread, so the runnables it posts also run on the UI thread,
     * where changing svInfo's scroll position is allowed.
     */
    Handler handler;

    /**
     * Strip views numbered 01 to 40. A click on each loads the asset named by its number without
     * the leading zero, so ahd07 maps to ahd/7.webp and ahd23 to ahd/23.webp. They are only used
     * in onCreate, to attach listeners.
     */
    ImageView ahd01;
    ImageView ahd02;
    ImageView ahd03;
    ImageView ahd04;
    ImageView ahd05;
    ImageView ahd06;
    ImageView ahd07;
    ImageView ahd08;
    ImageView ahd09;
    ImageView ahd10;
    ImageView ahd11;
    ImageView ahd12;
    ImageView ahd13;
    ImageView ahd14;
    ImageView ahd15;
    ImageView ahd16;
    ImageView ahd17;
    ImageView ahd18;
    ImageView ahd19;
    ImageView ahd20;
    ImageView ahd21;
    ImageView ahd22;
    ImageView ahd23;
    ImageView ahd24;
    ImageView ahd25;
    ImageView ahd26;
    ImageView ahd27;
    ImageView ahd28;
    ImageView ahd29;
    ImageView ahd30;
    ImageView ahd31;
    ImageView ahd32;
    ImageView ahd33;
    ImageView ahd34;
    ImageView ahd35;
    ImageView ahd36;
    ImageView ahd37;
    ImageView ahd38;
    ImageView ahd39;
    ImageView ahd40;

    boolean hidden = false;

    /**
     * Wraps the base context before onCreate runs, so Calligraphy can apply its configured fonts
     * to text views inflated from this activity's layouts; wrapping any later would miss the views
     * created by setContentView.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would otherwise return null for all the
        // ids.
        setContentView(R.layout.activity_camp_view);

        Window window = this.getWindow();
        // Clearing the translucent-status flag and letting the window draw system bar backgrounds
        // is what lets the setStatusBarColor call below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(CampViewActivity.this, R.color.colorPrimaryDark));
        }

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity and returns to whatever screen started it; no result is
                // set.
                finish();
            }
        });
        svInfo = (HorizontalScrollView) findViewById(R.id.svInfo);
        image = (ImageView) findViewById(R.id.image);
        // Touch events on the main picture go to the library's pinch-to-zoom handler, which
        // changes how the image is scaled and panned inside the view rather than resizing the
        // view.
        image.setOnTouchListener(new ImageMatrixTouchHandler(this));

        // Loads asynchronously. When the extra is absent, getStringExtra returns null, and the
        // fallback block further down loads asset 1 into the same view.
        Picasso.with(CampViewActivity.this).load(getIntent().getStringExtra("image")).into(image);

        handler = new Handler();

        // Declared final so the anonymous class can capture it. It runs later on the main thread,
        // after svInfo has a measured width.
        final Runnable r = new Runnable() {
            public void run() {
                // FOCUS_RIGHT scrolls all the way to the right end of the strip, not by one page,
                // so the rightmost child is the one left in view.
                svInfo.fullScroll(View.FOCUS_RIGHT);
            }
        };

        // The 100 ms delay lets the first layout pass finish. Calling fullScroll directly in
        // onCreate would run before the strip is measured, when it has no width to scroll through,
        // and nothing would move.
        handler.postDelayed(r, 100);

        // Every id from ahd01 to ahd40 must exist in activity_camp_view, or the matching
        // setOnClickListener call below throws a NullPointerException and the activity fails to
        // open.
        ahd01 = (ImageView) findViewById(R.id.ahd01);
        ahd02 = (ImageView) findViewById(R.id.ahd02);
        ahd03 = (ImageView) findViewById(R.id.ahd03);
        ahd04 = (ImageView) findViewById(R.id.ahd04);
        ahd05 = (ImageView) findViewById(R.id.ahd05);
        ahd06 = (ImageView) findViewById(R.id.ahd06);
        ahd07 = (ImageView) findViewById(R.id.ahd07);
        ahd08 = (ImageView) findViewById(R.id.ahd08);
        ahd09 = (ImageView) findViewById(R.id.ahd09);
        ahd10 = (ImageView) findViewById(R.id.ahd10);
        ahd11 = (ImageView) findViewById(R.id.ahd11);
        ahd12 = (ImageView) findViewById(R.id.ahd12);
        ahd13 = (ImageView) findViewById(R.id.ahd13);
        ahd14 = (ImageView) findViewById(R.id.ahd14);
        ahd15 = (ImageView) findViewById(R.id.ahd15);
        ahd16 = (ImageView) findViewById(R.id.ahd16);
        ahd17 = (ImageView) findViewById(R.id.ahd17);
        ahd18 = (ImageView) findViewById(R.id.ahd18);
        ahd19 = (ImageView) findViewById(R.id.ahd19);
        ahd20 = (ImageView) findViewById(R.id.ahd20);
        ahd21 = (ImageView) findViewById(R.id.ahd21);
        ahd22 = (ImageView) findViewById(R.id.ahd22);
        ahd23 = (ImageView) findViewById(R.id.ahd23);
        ahd24 = (ImageView) findViewById(R.id.ahd24);
        ahd25 = (ImageView) findViewById(R.id.ahd25);
        ahd26 = (ImageView) findViewById(R.id.ahd26);
        ahd27 = (ImageView) findViewById(R.id.ahd27);
        ahd28 = (ImageView) findViewById(R.id.ahd28);
        ahd29 = (ImageView) findViewById(R.id.ahd29);
        ahd30 = (ImageView) findViewById(R.id.ahd30);
        ahd31 = (ImageView) findViewById(R.id.ahd31);
        ahd32 = (ImageView) findViewById(R.id.ahd32);
        ahd33 = (ImageView) findViewById(R.id.ahd33);
        ahd34 = (ImageView) findViewById(R.id.ahd34);
        ahd35 = (ImageView) findViewById(R.id.ahd35);
        ahd36 = (ImageView) findViewById(R.id.ahd36);
        ahd37 = (ImageView) findViewById(R.id.ahd37);
        ahd38 = (ImageView) findViewById(R.id.ahd38);
        ahd39 = (ImageView) findViewById(R.id.ahd39);
        ahd40 = (ImageView) findViewById(R.id.ahd40);

        // With no "image" extra the view opens on asset 1.webp, the same picture ahd01 shows.
        if (getIntent().getStringExtra("image") == null) {
            // This call comes after the extra-based request near the top, so with no extra it is
            // the request the main picture ends up showing.
            Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/1.webp").into(image);
        }

        ahd01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads into the main picture and not into the tapped view, so the strip itself
                // never changes; only the large view does.
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/1.webp").into(image);
            }
        });

        ahd02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/2.webp").into(image);
            }
        });

        ahd03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/3.webp").into(image);
            }
        });

        ahd04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/4.webp").into(image);
            }
        });

        ahd05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/5.webp").into(image);
            }
        });

        ahd06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/6.webp").into(image);
            }
        });

        ahd07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/7.webp").into(image);
            }
        });

        ahd08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/8.webp").into(image);
            }
        });

        ahd09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/9.webp").into(image);
            }
        });

        // Two-digit numbers follow the same rule with nothing to strip: ahd10 maps to 10.webp, and
        // ahd01 through ahd09 map to 1.webp through 9.webp.
        ahd10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/10.webp").into(image);
            }
        });

        ahd11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/11.webp").into(image);
            }
        });

        ahd12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/12.webp").into(image);
            }
        });

        ahd13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/13.webp").into(image);
            }
        });

        ahd14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/14.webp").into(image);
            }
        });

        ahd15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/15.webp").into(image);
            }
        });

        ahd16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/16.webp").into(image);
            }
        });

        ahd17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/17.webp").into(image);
            }
        });

        ahd18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/18.webp").into(image);
            }
        });

        ahd19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/19.webp").into(image);
            }
        });

        ahd20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeping each listener's asset number equal to its view's suffix is what ties a
                // tap to the right picture; a listener pointing at the wrong file would show
                // another view's picture with no error.
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/20.webp").into(image);
            }
        });

        ahd21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/21.webp").into(image);
            }
        });

        ahd22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/22.webp").into(image);
            }
        });

        ahd23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/23.webp").into(image);
            }
        });

        ahd24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/24.webp").into(image);
            }
        });

        ahd25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/25.webp").into(image);
            }
        });

        ahd26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/26.webp").into(image);
            }
        });

        ahd27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/27.webp").into(image);
            }
        });

        ahd28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/28.webp").into(image);
            }
        });

        ahd29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/29.webp").into(image);
            }
        });

        ahd30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each load is asynchronous, so a quick tap on a second view replaces the request
                // from the first and the main picture shows the later one.
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/30.webp").into(image);
            }
        });

        ahd31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/31.webp").into(image);
            }
        });

        ahd32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/32.webp").into(image);
            }
        });

        ahd33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/33.webp").into(image);
            }
        });

        ahd34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/34.webp").into(image);
            }
        });

        ahd35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/35.webp").into(image);
            }
        });

        ahd36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/36.webp").into(image);
            }
        });

        ahd37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/37.webp").into(image);
            }
        });

        ahd38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/38.webp").into(image);
            }
        });

        ahd39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/39.webp").into(image);
            }
        });

        // Last of the 40 views. There is no wraparound and no next or previous control; the main
        // picture changes only when a strip view is tapped.
        ahd40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(CampViewActivity.this).load("file:///android_asset/ahd/40.webp").into(image);
            }
        });
    }
}
