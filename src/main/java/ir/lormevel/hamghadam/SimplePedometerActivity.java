/*
 * Counts steps while the screen is in the foreground. Accelerometer samples go from
 * onSensorChanged to a StepDetector. The detector calls back step() on this activity, which adds
 * one to numSteps and redraws the count in Persian digits. Sensor listening starts in onResume and
 * stops in onPause, so only steps taken while the screen is visible are counted.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Pedometer. While the screen is resumed every accelerometer sample goes to a StepDetector, and
 * each step it reports adds one to the count shown.
 */
public class SimplePedometerActivity extends AppCompatActivity implements SensorEventListener, StepListener {

    /**
     * numSteps lives only in this instance and nothing saves it, so a recreated activity starts
     * again from zero.
     */
    ImageView imgBack;
    TextView txtSteps;
    SensorManager sensorManager;
    Sensor accelerometer;
    StepDetector stepDetector;
    int numSteps = 0;

    /**
     * Runs before onCreate, so the step label is inflated with the Calligraphy fonts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_pedometer);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar colour can only be set from API 21; the two flag calls above are needed
        // for it to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txtSteps = (TextView) findViewById(R.id.txtSteps);
        // Shows a zero before the first step arrives, instead of the layout's placeholder text.
        txtSteps.setText(ConvertNumeric(String.valueOf(numSteps)));

        // Each activity owns a fresh detector. Its gravity and smoothing history therefore starts
        // empty, and it calls step() on this instance only.
        stepDetector = new StepDetector();
        stepDetector.registerListener(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fastest rate gives the detector many samples per stride. Its gravity estimate is the
        // mean of the last 50 samples, so the rate also sets how long a time that mean covers.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering stops the detector receiving samples and the sensor being powered while
        // the screen is hidden.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the accelerometer is registered, but the type check keeps other events from
        // reaching the detector.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            stepDetector.updateAccel(event.timestamp, event.values[0], event.values[1], event.values[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void step(long timeNs) {
        numSteps++;
        txtSteps.setText(ConvertNumeric(String.valueOf(numSteps)));
    }

    /**
     * Same mapping as PrayerTimeActivity.ConvertNumeric. Input must not be null.
     */
    public static String ConvertNumeric(String num){
        // Produces the same text as ArzActivity.ConvertNumeric: each ASCII digit becomes its
        // Persian digit, e.g. "12" becomes "۱۲".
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
}
