/*
 * Drives the pedometer screen with made-up accelerometer samples through Robolectric's sensor
 * manager and reads the step count it shows. A swing of 4 m/s² at two steps a second for eight
 * seconds should count about 16 steps, and a still phone should count none.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SimplePedometerActivityTest {

    /**
     * Samples start at one second on the sensor clock and advance 20 ms each, so timestamps only
     * grow.
     */
    private static final long START_NS = 1000000000L;
    private static final long SAMPLE_NS = 20000000L; // 50 samples a second

    // Feeds the screen `seconds` of samples: gravity plus an up-and-down swing of `steps` a second.
    private static int walk(float swing, double stepsPerSecond, int seconds) {
        // The accelerometer is added to the shadow manager before the screen opens.
        // sendSensorEventToListeners reaches only the listeners the screen has registered.
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        SimplePedometerActivity screen = Screens.openFrom(tools, R.id.rlGhadam);

        // There are 50 samples per second. For walk(4, 2, 8) that is 400 samples, with t running
        // from 0 to 7.98 s.
        for (int i = 0; i < seconds * 50; i++) {
            // The product i * SAMPLE_NS is long arithmetic, and dividing by 1e9 turns it into
            // seconds.
            double t = i * SAMPLE_NS / 1e9;
            // The sine peaks stepsPerSecond times each second, so 2 steps a second over 8 s gives
            // 16 peaks. The 6.94 on y and z makes a length of 6.94·√2 ≈ 9.81, which is gravity.
            // Adding up·0.707 to both axes moves that length by about up.
            float up = (float) (swing * Math.sin(2 * Math.PI * stepsPerSecond * t));
            // The phone is held tilted: gravity is split between y and z.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                    new float[]{0, 6.94f + up * 0.707f, 6.94f + up * 0.707f}).setTimestamp(START_NS + i * SAMPLE_NS).build());
        }
        String shown = ((TextView) screen.findViewById(R.id.txtSteps)).getText().toString();
        // Fails with a NumberFormatException if txtSteps does not hold a plain integer.
        return Integer.parseInt(shown);
    }

    @Test
    public void countsAWalk() {
        int steps = walk(4, 2, 8);
        // The ints widen to assertEquals(double, double, delta), so any count from 15 to 17
        // passes.
        assertEquals(16, steps, 1);
    }

    @Test
    public void heldStillShowsZero() {
        // A swing of 0 sends gravity alone in every sample.
        assertEquals(0, walk(0, 2, 4));
    }
}
