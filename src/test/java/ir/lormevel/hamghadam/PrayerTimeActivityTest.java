/*
 * Opens the prayer-time screen from the tools screen and checks that the times, shown in Persian
 * digits, change when a city is picked from the settings overlay. It also checks that back first
 * closes an open overlay and only then finishes the screen.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimeActivityTest {

    /**
     * Fails with a ClassCastException if the id is not a TextView.
     */
    private static String text(PrayerTimeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void cityChoiceSwitchesTimesAndBackClosesOverlayFirst() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        PrayerTimeActivity screen = Screens.openFrom(tools, R.id.rlOghat);
        // The first time of the city shown before any choice is made.
        assertEquals("۰۴:۵۵:۱۲", text(screen, R.id.azan1));

        screen.findViewById(R.id.setting).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl2).getVisibility());
        // One pick both reloads the times, from azan1 to azan6, and hides the overlay.
        screen.findViewById(R.id.najaf).performClick();
        assertEquals("۰۴:۵۳:۵۲", text(screen, R.id.azan1));
        assertEquals("۲۳:۰۶:۲۲", text(screen, R.id.azan6));
        assertEquals(View.GONE, screen.findViewById(R.id.rl2).getVisibility());

        screen.findViewById(R.id.setting).performClick();
        // With the overlay open, the first back press only hides rl1 and keeps the screen. The
        // second back press finishes it.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.rl1).getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
