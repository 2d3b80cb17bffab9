/*
 * Checks that the compass image turns so it keeps pointing at the qibla as the device turns. Fake
 * sensors are given fixed readings, and the image rotation is compared with the bearing minus the
 * device azimuth.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Test
    public void pointsToQiblaWhateverWayTheDeviceFaces() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Sensors are added before the screen is created because CompassActivity looks up its
        // default sensors in onCreate; added later, they would not be found.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);

        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // The screen registers its listeners on resume, so the events sent below reach it.
        CompassActivity screen = Screens.openFrom(tools, R.id.rlGheble);
        // Lying flat: gravity along z; the field points north and down.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
        // The gravity from the previous event is kept, so this event completes both readings. With
        // the field along +y the azimuth is 0.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{0, 22, -40}).build());
        // 199.47 − 0 = 199.47, with half a degree allowed for float error.
        assertEquals(199.47f, screen.findViewById(R.id.imgCompass).getRotation(), 0.5f);

        // Facing east, north is to the device's left.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-22, 0, -40}).build());
        // The stored gravity is reused. With the field along −x the azimuth is 90, so the rotation
        // is 199.47 − 90 = 109.47.
        assertEquals(199.47f - 90, screen.findViewById(R.id.imgCompass).getRotation(), 0.5f);
    }
}
