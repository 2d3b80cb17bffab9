/*
 * Main menu with six tiles, each opening one area of the app. onCreate inflates the layout,
 * colours the status bar and finds each tile. Each tile gets a listener that starts its screen
 * with an explicit intent and no extras. MainActivity is not finished, so Back from any of those
 * screens returns here.
 */
package ir.lormevel.hamghadam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * Main menu that the intro opens. Each tile opens one area of the app with a plain intent.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Tiles found once in onCreate and kept only so their click listeners can be attached.
     */
    RelativeLayout rlTools,rlLibrary,rlMedia,rlKooleh,rlConversation,rlCamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The flag changes below must come before the colour is set, or the colour has no visible
        // effect.
        Window window = this.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Reached only on API 21 and above, where Window.setStatusBarColor exists.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        // Each cast must match the tile's view type in activity_main, or it throws
        // ClassCastException at start.
        rlTools=(RelativeLayout)findViewById(R.id.rlTools);
        rlLibrary=(RelativeLayout)findViewById(R.id.rlLibrary);
        rlMedia=(RelativeLayout)findViewById(R.id.rlMedia);
        rlKooleh=(RelativeLayout)findViewById(R.id.rlKooleh);
        rlConversation=(RelativeLayout)findViewById(R.id.rlConversation);
        rlCamp=(RelativeLayout)findViewById(R.id.rlCamp);

        // MainActivity.this is the context because a bare this would be the anonymous listener.
        rlTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,ToolsActivity.class));
            }
        });

        rlLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,LibraryActivity.class));
            }
        });

        rlMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,MediaActivity.class));
            }
        });

        rlKooleh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,KoolehActivity.class));
            }
        });

        rlConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,ConversationActivity.class));
            }
        });

        rlCamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without the "image" extra, so the camp viewer shows its own default
                // picture.
                startActivity(new Intent(MainActivity.this,CampViewActivity.class));
            }
        });

    }
}
