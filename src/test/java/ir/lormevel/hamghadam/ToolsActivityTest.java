/*
 * Checks that six tools tiles start their screens and that the rakat tile starts nothing and only
 * shows an unsupported-feature toast. Because no tile opens rakatActivity, it is built directly to
 * confirm its layout loads.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    @Test
    public void tilesStartTheirScreensAndRakatOnlyToasts() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        int[] tiles = {R.id.rlOghat, R.id.rlGheble, R.id.rlEstekhare, R.id.rlGhadam, R.id.rlArz, R.id.rlZekr};
        Class<?>[] screens = {PrayerTimeActivity.class, CompassActivity.class, EstekharehActivity.class,
                SimplePedometerActivity.class, ArzActivity.class, ZekrActivity.class};
        // Tiles and screen classes are paired by index, and each openFrom consumes the intent its
        // click started.
        for (int i = 0; i < tiles.length; i++) {
            Activity screen = Screens.openFrom(tools, tiles[i]);
            assertEquals(screens[i], screen.getClass());
        }

        tools.findViewById(R.id.rlRakat).performClick();
        // The earlier loop has already taken every started intent, so this null concerns the rakat
        // click alone.
        assertNull(shadowOf(tools).getNextStartedActivity());
        assertEquals("در حال حاضر گوشی شما از این قابلیت پشتیبانی نمیکند", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rakatScreenShowsItsLayout() {
        // Built directly because no tile opens it. Finding the header shows that its layout was
        // set.
        rakatActivity rakat = Robolectric.buildActivity(rakatActivity.class).setup().get();
        assertNotNull(rakat.findViewById(R.id.header));
    }
}
