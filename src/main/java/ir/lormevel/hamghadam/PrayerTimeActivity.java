/*
 * Shows six fixed clock-time strings in text views and lets the user swap them for another
 * hard-coded set by picking one of seven named entries. Those entries sit in a panel made of rl1,
 * rl2 and rl3. The setting view opens the panel and sets menu. Picking an entry, tapping imgBack1
 * or pressing the back key closes it and clears menu. Every time string passes through
 * ConvertNumeric, so its digits are shown in Persian form.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PrayerTimeActivity extends AppCompatActivity {

    /**
     * The six azan views receive the time strings in order. The seven place-named views are the
     * tappable entries in the panel, each bound to its own set of six times.
     */
    TextView azan1, azan2, azan3, azan4, azan5, azan6, baghdad, basreh,
            karbala, kazemein, mehran, najaf, samera;
    /**
     * rl1, rl2 and rl3 are always shown and hidden together as one panel. setting is the view that
     * opens it.
     */
    RelativeLayout rl1, rl2, rl3, setting;
    /**
     * True while the panel is visible, and onBackPressed reads it to choose between closing the
     * panel and finishing the activity. Every handler that changes the panel's visibility updates
     * this flag as well.
     */
    Boolean menu = false;
    ImageView imgBack, imgBack1;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its font settings reach the views
        // inflated by setContentView, which is why it happens here, before onCreate runs.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_time);

        Window window = getWindow();
        // Clearing the translucent flag and asking the window to draw system bar backgrounds lets
        // the status bar take a solid color. setStatusBarColor exists only from Lollipop on, so
        // older devices keep their default bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the screen outright, even while the panel is open.
                finish();
            }
        });

        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl3 = (RelativeLayout) findViewById(R.id.rl3);

        setting = (RelativeLayout) findViewById(R.id.setting);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens the panel and never toggles it, so tapping setting again while the
                // panel is open changes nothing.
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.VISIBLE);
                menu = true;
            }
        });

        imgBack1 = (ImageView) findViewById(R.id.imgBack1);
        imgBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the panel without touching the displayed times.
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });

        azan1 = (TextView) findViewById(R.id.azan1);
        azan2 = (TextView) findViewById(R.id.azan2);
        azan3 = (TextView) findViewById(R.id.azan3);
        azan4 = (TextView) findViewById(R.id.azan4);
        azan5 = (TextView) findViewById(R.id.azan5);
        azan6 = (TextView) findViewById(R.id.azan6);

        karbala = (TextView) findViewById(R.id.karbala);
        najaf = (TextView) findViewById(R.id.najaf);
        samera = (TextView) findViewById(R.id.samera);
        kazemein = (TextView) findViewById(R.id.kazemein);
        baghdad = (TextView) findViewById(R.id.baghdad);
        basreh = (TextView) findViewById(R.id.basreh);
        mehran = (TextView) findViewById(R.id.mehran);

        // These defaults show before any choice is made and equal the karbala set, so choosing
        // karbala later restores them. Example: ConvertNumeric("04:55:12") keeps both colons and
        // turns each of the six ASCII digits into its Persian digit.
        azan1.setText(ConvertNumeric("04:55:12"));
        azan2.setText(ConvertNumeric("06:16:25"));
        azan3.setText(ConvertNumeric("11:47:50"));
        azan4.setText(ConvertNumeric("17:19:15"));
        azan5.setText(ConvertNumeric("17:37:08"));
        azan6.setText(ConvertNumeric("23:07:13"));

        // Every entry handler takes the same two steps. It writes its six times into azan1 to
        // azan6 in order, then closes the panel and clears menu, so one tap both applies the
        // choice and dismisses the panel.
        karbala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                azan1.setText(ConvertNumeric("04:55:12"));
                azan2.setText(ConvertNumeric("06:16:25"));
                azan3.setText(ConvertNumeric("11:47:50"));
                azan4.setText(ConvertNumeric("17:19:15"));
                azan5.setText(ConvertNumeric("17:37:08"));
                azan6.setText(ConvertNumeric("23:07:13"));

                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });

        najaf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                azan1.setText(ConvertNumeric("04:53:52"));
                azan2.setText(ConvertNumeric("06:14:32"));
                azan3.setText(ConvertNumeric("11:46:42"));
                azan4.setText(ConvertNumeric("17:18:52"));
                azan5.setText(ConvertNumeric("17:36:38"));
                azan6.setText(ConvertNumeric("23:06:22"));

                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });

        samera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                azan1.setText(ConvertNumeric("04:56:18"));
                azan2.setText(ConvertNumeric("06:19:01"));
                azan3.setText(ConvertNumeric("11:48:28"));
                azan4.setText(ConvertNumeric("17:17:56"));
                azan5.setText(ConvertNumeric("17:36:09"));
                azan6.setText(ConvertNumeric("23:07:07"));

                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });

        kazemein.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                azan1.setText(ConvertNumeric("04:54:12"));
                azan2.setText(ConvertNumeric("06:16:08"));
                azan3.setText(ConvertNumeric("11:46:37"));
                azan4.setText(ConvertNumeric("17:17:06"));
                azan5.setText(ConvertNumeric("17:35:08"));
                azan6.setText(ConvertNumeric("23:05:39"));

                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });

        baghdad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                azan1.setText(ConvertNumeric("04:54:34"));
                azan2.setText(ConvertNumeric("06:16:32"));
                azan3.setText(ConvertNumeric("11:46:08"));
                azan4.setText(ConvertNumeric("17:15:44"));
                azan5.setText(ConvertNumeric("17:33:48"));
                azan6.setText(ConvertNumeric("23:05:09"));

                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });

        basreh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of these six times is the earliest in its position among all seven sets,
                // from 04:39:21 down to 22:53:00, the only last time before 23:00.
                azan1.setText(ConvertNumeric("04:39:21"));
                azan2.setText(ConvertNumeric("05:58:46"));
                azan3.setText(ConvertNumeric("11:32:42"));
                azan4.setText(ConvertNumeric("17:06:38"));
                azan5.setText(ConvertNumeric("17:24:06"));
                azan6.setText(ConvertNumeric("22:53:00"));

                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });

        mehran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of these six times is the latest in its position among all seven sets, from
                // 05:16:49 up to 23:28:28.
                azan1.setText(ConvertNumeric("05:16:49"));
                azan2.setText(ConvertNumeric("06:38:29"));
                azan3.setText(ConvertNumeric("12:09:18"));
                azan4.setText(ConvertNumeric("17:40:06"));
                azan5.setText(ConvertNumeric("17:58:06"));
                azan6.setText(ConvertNumeric("23:28:28"));

                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });
    }

    /**
     * Replaces each ASCII digit 0 to 9 with its Persian digit, and the Arabic forms of yeh and kaf
     * with their Persian forms. Every other character, such as the colons in a time, stays as it
     * is. The order of the calls does not matter, because no replacement produces a character that
     * a later call looks for. A null input throws NullPointerException at the first replace.
     */
    public static String ConvertNumeric(String num){
        String cnv = num;
        cnv = cnv.replace("0", "۰");
        cnv = cnv.replace("1", "۱");
        cnv = cnv.replace("2", "۲");
        cnv = cnv.replace("3", "۳");
        cnv = cnv.replace("4", "۴");
        cnv = cnv.replace("5", "۵");
        cnv = cnv.replace("6", "۶");
        cnv = cnv.replace("7", "۷");
        cnv = cnv.replace("8", "۸");
        cnv = cnv.replace("9", "۹");
        cnv = cnv.replace("ي", "ی");
        cnv = cnv.replace("ك", "ک");

        return cnv;
    }

    @Override
    public void onBackPressed() {
        // The back key first closes an open panel, like imgBack1. Only when the panel is already
        // closed does it finish the activity, like imgBack.
        if(menu){
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            menu = false;
        } else
            finish();

    }
}
