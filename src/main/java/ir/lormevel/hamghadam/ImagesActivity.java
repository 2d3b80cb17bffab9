/*
 * Shows one image with pinch-to-zoom, first loaded from the "image" intent extra and then replaced
 * by whichever of fourteen thumbnails is tapped. Each thumbnail infoN loads the bundled asset
 * info/N.jpg into the same ImageView through Picasso. A handler posts a scroll of the horizontal
 * thumbnail strip to its right end 100 ms after creation.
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

public class ImagesActivity extends AppCompatActivity {
    /**
     * info1 to info14 are the thumbnails in the strip; the number in each name matches the asset
     * file it loads.
     */
    ImageView image,info1,info2,info3,info4,info5,info6,info7,info8,info9,info10,info11,info12,info13,info14, imgBack;
    Handler handler;
    HorizontalScrollView svInfo;
    boolean hidden = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);

        Window window = ImagesActivity.this.getWindow();
        // Same status bar setup as the other screens: the color call needs the translucent flag
        // cleared and exists only from API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(ImagesActivity.this, R.color.colorPrimaryDark));
        }

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        svInfo = (HorizontalScrollView) findViewById(R.id.svInfo);

        image = (ImageView) findViewById(R.id.image);
        // The touch handler applies pinch and drag gestures to the image's matrix, so zoom works
        // on whatever picture is currently loaded.
        image.setOnTouchListener(new ImageMatrixTouchHandler(this));

        // The extra is handed to Picasso as a path string, which may be a network URL or a local
        // URI; Picasso loads it off the main thread and sets the bitmap when it is ready.
        Picasso.with(this)
                .load(getIntent().getStringExtra("image"))
                .into(image);

        // Created on the main thread, so the runnables it posts run there and may touch views.
        handler = new Handler();
        // Scroll the thumbnail strip to its right end once it has been laid out
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                svInfo.fullScroll(View.FOCUS_RIGHT);
            }
        };
        // The scroll is posted rather than done now, which gives the strip time to be measured;
        // 100 ms is a fixed wait, not tied to a layout callback.
        handler.postDelayed(runnable, 100);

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

        info1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/1.jpg")
                        .into(image);
            }
        });
        info2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Thumbnail 2 loads info/2.jpg into the main view, replacing the intent image or
                // any earlier thumbnail choice.
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/2.jpg")
                        .into(image);
            }
        });
        info3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/3.jpg")
                        .into(image);
            }
        });
        info4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The touch handler set on the main image stays attached across these loads, so
                // each newly chosen picture can be zoomed the same way.
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/4.jpg")
                        .into(image);
            }
        });
        info5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/5.jpg")
                        .into(image);
            }
        });
        info6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/6.jpg")
                        .into(image);
            }
        });
        info7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/7.jpg")
                        .into(image);
            }
        });
        info8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/8.jpg")
                        .into(image);
            }
        });
        info9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/9.jpg")
                        .into(image);
            }
        });
        info10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From info10 onward the file names have two digits, so info12 maps to 12.jpg; the
                // pattern stays one thumbnail per file.
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/10.jpg")
                        .into(image);
            }
        });
        info11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/11.jpg")
                        .into(image);
            }
        });
        info12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/12.jpg")
                        .into(image);
            }
        });
        info13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/13.jpg")
                        .into(image);
            }
        });
        info14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info14 is the last thumbnail; adding another needs a matching view id in
                // activity_images, a field here and a listener like these.
                Picasso.with(ImagesActivity.this)
                        .load("file:///android_asset/info/14.jpg")
                        .into(image);
            }
        });
    }
}
