/*
 * Keeps a tap counter that survives restarts by storing it in the default SharedPreferences under
 * "zekrCount". onCreate loads the saved value, shows it in Persian digits through ConvertNumeric,
 * and wires four controls: back finishes the activity, the main shape adds one, the zero image
 * resets, and the reduce image subtracts one but not below zero. The TextView holds the working
 * copy of the count. Each listener parses the text, writes the new text, then parses it again and
 * commits that number, so the screen and the stored value stay equal after every tap.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ZekrActivity extends AppCompatActivity {

    ImageView imgBack,imgZero,imgReduce;
    RelativeLayout mainShape;
    TextView zekr;

    /**
     * Read only at startup to fill the TextView; the listeners never update this field.
     */
    int zekrCount=0;

    SharedPreferences shp;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zekr);

        Window window = this.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        // getInt returns 0 on first launch, before any tap has stored the key.
        shp= PreferenceManager.getDefaultSharedPreferences(App.getContext());
        zekrCount=shp.getInt("zekrCount",0);

        imgBack=(ImageView)findViewById(R.id.imgBack);
        mainShape=(RelativeLayout)findViewById(R.id.mainShape);
        imgZero=(ImageView)findViewById(R.id.imgZero);
        imgReduce=(ImageView)findViewById(R.id.imgReduce);
        zekr=(TextView)findViewById(R.id.zekr);

        // The count is shown in Persian digits from the start, so every later parse reads Persian
        // text.
        zekr.setText(ConvertNumeric(String.valueOf(zekrCount)));

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mainShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integer.parseInt accepts any Unicode decimal digits, so the Persian text parses
                // directly. For example, Persian 9 parses to 9, plus one gives 10, and
                // ConvertNumeric turns "10" back into Persian digits.
                zekr.setText(ConvertNumeric(String.valueOf(Integer.parseInt(zekr.getText().toString())+1)));
                SharedPreferences.Editor editor=shp.edit();
                editor.putInt("zekrCount", Integer.parseInt(zekr.getText().toString()));
                // commit writes synchronously and returns only once the value is stored, so
                // leaving the screen right after a tap still keeps the new count.
                editor.commit();
            }
        });

        imgZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the text straight to the Persian zero from ConvertNumeric's table, skipping
                // the conversion; parsing it back stores 0.
                zekr.setText("\u06f0");
                SharedPreferences.Editor editor=shp.edit();
                editor.putInt("zekrCount", Integer.parseInt(zekr.getText().toString()));
                editor.commit();
            }
        });

        imgReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard keeps the count from going negative: at 0 a tap changes nothing and
                // writes nothing.
                if (Integer.parseInt(zekr.getText().toString())>0){
                    zekr.setText(ConvertNumeric(String.valueOf(Integer.parseInt(zekr.getText().toString())-1)));
                    SharedPreferences.Editor editor=shp.edit();
                    editor.putInt("zekrCount", Integer.parseInt(zekr.getText().toString()));
                    editor.commit();
                }
            }
        });



    }

    // Replaces Latin digits with Persian ones and Arabic yeh/kaf with their Persian forms
    public static String ConvertNumeric(String Str){
        final String[] persianDigits = new String[]{"\u06f0", "\u06f1", "\u06f2", "\u06f3", "\u06f4", "\u06f5", "\u06f6", "\u06f7", "\u06f8", "\u06f9"};
        final String[] englishDigits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

        // Each replace swaps every occurrence of its target. The order does not matter, because no
        // replacement produces a character that a later step searches for. For example, "120"
        // becomes the Persian digits one, two and zero, and any other characters pass through
        // unchanged.
        Str = Str.replace(englishDigits[0], persianDigits[0]).replace(englishDigits[1], persianDigits[1]).replace(englishDigits[2], persianDigits[2])
                .replace(englishDigits[3], persianDigits[3]).replace(englishDigits[4], persianDigits[4]).replace(englishDigits[5], persianDigits[5])
                .replace(englishDigits[6], persianDigits[6]).replace(englishDigits[7], persianDigits[7]).replace(englishDigits[8], persianDigits[8])
                .replace(englishDigits[9], persianDigits[9]).replace("\u064a", "\u06cc").replace("\u0643", "\u06a9");

        return Str;
    }

}
