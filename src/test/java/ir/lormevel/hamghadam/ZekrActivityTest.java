/*
 * Checks the zekr counter, shown in Persian digits. It starts at zero, reduce never takes it below
 * zero, eleven taps and one reduce leave ten, the count survives a fresh open of the screen, and
 * reset brings the next opened screen back to zero.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZekrActivityTest {

    private static String count(ZekrActivity screen) {
        return ((TextView) screen.findViewById(R.id.zekr)).getText().toString();
    }

    @Test
    public void countsUpDownNotBelowZeroResetsAndKeepsItsCount() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        ZekrActivity screen = Screens.openFrom(tools, R.id.rlZekr);
        assertEquals("۰", count(screen));
        // Reduce at zero must keep zero and not show a negative count.
        screen.findViewById(R.id.imgReduce).performClick();
        assertEquals("۰", count(screen));
        // 11 taps and then one reduce: 11 − 1 = 10.
        for (int i = 0; i < 11; i++)
            screen.findViewById(R.id.mainShape).performClick();
        screen.findViewById(R.id.imgReduce).performClick();
        assertEquals("۱۰", count(screen));

        // A new ZekrActivity instance still shows 10, so the count is kept outside the activity.
        ZekrActivity again = Screens.openFrom(tools, R.id.rlZekr);
        assertEquals("۱۰", count(again));
        again.findViewById(R.id.imgZero).performClick();
        // The reset made on the second screen is seen from a third one, so it is stored too.
        assertEquals("۰", count(Screens.openFrom(tools, R.id.rlZekr)));
    }
}
