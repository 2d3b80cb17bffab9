/*
 * Shows one full-size image that the user can pinch-zoom, above a row of nine thumbnails that swap
 * which image it shows. onCreate loads the path passed under the "image" extra into the main view
 * with Picasso. Each thumbnail then reloads that same view with its own bundled asset, so the
 * screen changes images without starting a new activity. A delayed task scrolls the thumbnail row
 * to its right end after layout, and the back image closes the screen.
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

public class PandActivity extends AppCompatActivity {


    /**
     * This is the single large view. Both the initial image from the Intent and every thumbnail
     * tap draw into it.
     */
    ImageView image;
    ImageView pand1,pand2,pand3,pand4,pand5,pand6,pand7,pand8,pand9;
    Handler handler;
    boolean hidden = false;
    HorizontalScrollView svPand;
    ImageView imgBack;

    @Override
    protected void attachBaseContext(Context newBase) {
        // This wraps the context for the Calligraphy library before onCreate inflates any views,
        // in the same way as the other screens.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pand);

        Window window = getWindow();
        // The translucent flag is cleared and the bar-background flag is set so that the status
        // bar color below takes effect on API 21 and above.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setting statusbar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        svPand = (HorizontalScrollView) findViewById(R.id.svPand);
        image = (ImageView) findViewById(R.id.image);
        // The pinch-to-zoom library's touch handler takes over touches on the image, so the user
        // can zoom and pan it by changing its image matrix.
        image.setOnTouchListener(new ImageMatrixTouchHandler(PandActivity.this));

        // The path comes from the "image" extra that MediaActivity sets, for example the one
        // ending in pand/01.jpg. Picasso loads it asynchronously, so the view may stay empty
        // briefly while the file is decoded.
        Picasso.with(PandActivity.this).load(getIntent().getStringExtra("image")).into(image);

        // As in MediaActivity, the scroll is posted 100 ms later so that it runs after the row has
        // been laid out and has a scroll range.
        handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                svPand.fullScroll(View.FOCUS_RIGHT);
            }
        };
        handler.postDelayed(r, 100);

        pand1 = (ImageView) findViewById(R.id.pand1);
        pand2 = (ImageView) findViewById(R.id.pand2);
        pand3 = (ImageView) findViewById(R.id.pand3);
        pand4 = (ImageView) findViewById(R.id.pand4);
        pand5 = (ImageView) findViewById(R.id.pand5);
        pand6 = (ImageView) findViewById(R.id.pand6);
        pand7 = (ImageView) findViewById(R.id.pand7);
        pand8 = (ImageView) findViewById(R.id.pand8);
        pand9 = (ImageView) findViewById(R.id.pand9);
        // Each thumbnail reloads the same ImageView. Picasso replaces any earlier request still
        // pending for that view, so quick taps end on the last image tapped.
        pand1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The zoom handler attached earlier stays on the view, so the newly loaded image
                // can be pinched and panned in the same way.
                Picasso.with(PandActivity.this).load("file:///android_asset/pand/01.jpg").into(image);
            }
        });
        pand2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Picasso.with(PandActivity.this).load("file:///android_asset/pand/02.jpg").into(image);
            }
        });
        pand3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Picasso.with(PandActivity.this).load("file:///android_asset/pand/03.jpg").into(image);
            }
        });
        pand4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Picasso.with(PandActivity.this).load("file:///android_asset/pand/04.jpg").into(image);
            }
        });
        pand5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Picasso.with(PandActivity.this).load("file:///android_asset/pand/05.jpg").into(image);
            }
        });
        pand6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Picasso.with(PandActivity.this).load("file:///android_asset/pand/06.jpg").into(image);
            }
        });
        pand7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Picasso.with(PandActivity.this).load("file:///android_asset/pand/07.jpg").into(image);
            }
        });
        pand8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Picasso.with(PandActivity.this).load("file:///android_asset/pand/08.jpg").into(image);
            }
        });
        // pand9 is the last thumbnail. The row holds no other views with click behavior, and the
        // set of images is fixed by these nine asset paths.
        pand9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Picasso.with(PandActivity.this).load("file:///android_asset/pand/09.jpg").into(image);
            }
        });

    }
}
