/*
 * Converts an amount in Iraqi dinar to toman on request and shows the result in Persian digits.
 * attachBaseContext wraps the context for the Calligraphy fonts before any view is inflated.
 * onCreate then colours the status bar, wires the back image to finish() and wires the OK tile. A
 * tap on OK reads the field, multiplies by TOMAN_PER_DINAR and writes the converted text.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Currency screen: converts an amount in Iraqi dinar to toman at one fixed rate.
 */
public class ArzActivity extends AppCompatActivity {

    /**
     * Toman for one Iraqi dinar. A fixed value, not fetched; edit it when the rate moves.
     */
    static final long TOMAN_PER_DINAR = 35;

    /**
     * View references filled in onCreate; they stay null until setContentView has run.
     */
    ImageView imgBack;
    EditText edtAmount;
    RelativeLayout rlOk;
    TextView txtResult;

    /**
     * attachBaseContext runs before onCreate, so setContentView already inflates through the
     * wrapped context and picks up the Calligraphy fonts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arz);

        // The translucent flag has to be cleared and the bar-background flag added, or the colour
        // set below is not drawn.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only exists from API 21, so older devices keep the theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        edtAmount = (EditText) findViewById(R.id.edtAmount);
        txtResult = (TextView) findViewById(R.id.txtResult);
        rlOk = (RelativeLayout) findViewById(R.id.rlOk);
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field leaves the last result in place. The field takes digits only.
                if (edtAmount.getText().toString().length() > 0) {
                    // Worked example: "1000" parses to 1000, times 35 gives 35000, which shows as
                    // "۳۵۰۰۰ تومان".
                    long dinar = Long.parseLong(edtAmount.getText().toString());
                    txtResult.setText(ConvertNumeric(String.valueOf(dinar * TOMAN_PER_DINAR)) + " تومان");
                }
            }
        });
    }

    /**
     * Same mapping as PrayerTimeActivity.ConvertNumeric. Input must not be null.
     */
    public static String ConvertNumeric(String num){
        // Each ASCII digit is swapped for its Persian digit by a separate replace. The targets are
        // ASCII and the replacements are not, so no step undoes an earlier one and the order does
        // not matter.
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
        // For the all-digit strings this screen passes, these two letter swaps change nothing.
        cnv = cnv.replace("ي", "ی");
        cnv = cnv.replace("ك", "ک");

        return cnv;
    }
}
