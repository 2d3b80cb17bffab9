/*
 * Checks the conversation screen opened from the main menu. The first conversation's lines are
 * shown with their two texts and alternating row colours. Picking another title replaces the
 * lines.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Test
    public void showsTheFirstConversationAndAPickShowsAnother() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationActivity screen = Screens.openFrom(main, R.id.rlConversation);
        // lstZiarat holds the lines of the chosen conversation; lstList below holds the
        // conversation titles.
        ListView lines = (ListView) screen.findViewById(R.id.lstZiarat);
        assertEquals(3, lines.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row, so the row is checked
        // independently of any recycled view.
        View first = lines.getAdapter().getView(0, null, lines);
        assertEquals("السلام علیکم", ((TextView) first.findViewById(R.id.txtArabic)).getText().toString());
        assertEquals("سلام علیکم", ((TextView) first.findViewById(R.id.txtFarsi)).getText().toString());
        View second = lines.getAdapter().getView(1, null, lines);
        // Adjacent rows must get different background colours; each background is read as a
        // ColorDrawable.
        assertNotEquals(((ColorDrawable) first.findViewById(R.id.llZiarat).getBackground()).getColor(),
                ((ColorDrawable) second.findViewById(R.id.llZiarat).getBackground()).getColor());

        ListView titles = (ListView) screen.findViewById(R.id.lstList);
        assertEquals(2, titles.getAdapter().getCount());
        // Picks the second title, index 1.
        shadowOf(titles).performItemClick(1);
        // Looked up again so the check reads whatever list the screen shows after the pick.
        lines = (ListView) screen.findViewById(R.id.lstZiarat);
        // The second conversation has two lines.
        assertEquals(2, lines.getAdapter().getCount());
        View line = lines.getAdapter().getView(0, null, lines);
        assertEquals("موکب کجاست؟", ((TextView) line.findViewById(R.id.txtFarsi)).getText().toString());
    }
}
