/*
 * Shows a menu of tool tiles and sends each tap to another screen. onCreate inflates the layout,
 * recolors the status bar, then looks up a back image and seven tiles and gives each one a click
 * listener. Six tiles start a separate activity with an explicit Intent. The back image finishes
 * this activity to return to whatever started it. The remaining tile opens nothing and only shows
 * a long toast.
 */
package ir.lormevel.hamghadam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class ToolsActivity extends AppCompatActivity {

    RelativeLayout rlRakat,rlZekr,rlEstekhare,rlOghat,rlGheble,rlArz,rlGhadam;
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);

        // setStatusBarColor only shows when the window draws its own system bar backgrounds and
        // the status bar is not translucent, which is why the two flag changes come before it.
        Window window = this.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices skip
            // it and keep the default bar color.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }


        imgBack=(ImageView)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() removes this activity from the back stack rather than starting a new
                // screen, so the user returns to the previous one.
                finish();
            }
        });

        // Each cast assumes the layout declares the id as a RelativeLayout; a missing id yields
        // null, and the matching setOnClickListener below would then throw.
        rlRakat=(RelativeLayout)findViewById(R.id.rlRakat);
        rlZekr=(RelativeLayout)findViewById(R.id.rlZekr);
        rlEstekhare=(RelativeLayout)findViewById(R.id.rlEstekhare);
        rlOghat=(RelativeLayout)findViewById(R.id.rlOghat);
        rlGheble=(RelativeLayout)findViewById(R.id.rlGheble);
        rlArz=(RelativeLayout)findViewById(R.id.rlArz);
        rlGhadam=(RelativeLayout)findViewById(R.id.rlGhadam);


        rlOghat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each explicit Intent puts the target activity on top of this one, so pressing
                // back there returns to this menu.
                startActivity(new Intent(ToolsActivity.this,PrayerTimeActivity.class));
            }
        });

        rlGheble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ToolsActivity.this,CompassActivity.class));
            }
        });

        rlEstekhare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ToolsActivity.this,EstekharehActivity.class));
            }
        });

        rlGhadam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ToolsActivity.this,SimplePedometerActivity.class));
            }
        });

        rlArz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ToolsActivity.this,ArzActivity.class));
            }
        });

        rlRakat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other tiles, this one starts no activity; it only shows a long toast
                // with a fixed message.
                Toast.makeText(ToolsActivity.this, "در حال حاضر گوشی شما از این قابلیت پشتیبانی نمیکند", Toast.LENGTH_LONG).show();
            }
        });

        rlZekr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ToolsActivity.this,ZekrActivity.class));
            }
        });

    }
}
