/*
 * Opens ShobahatActivity from the library's first shobhe tile and checks that it shows that
 * record's title, question and two answers. A pick from the settings list then loads another
 * record into the same views. Back with the list open hides the list without finishing the screen.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShobahatActivityTest {

    /**
     * Fails with a ClassCastException if the id is not a TextView.
     */
    private static String text(ShobahatActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRecordOfItsTileAndAPickSwapsIt() {
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        ShobahatActivity screen = Screens.openFrom(library, R.id.shobhe1);
        assertEquals("ضرورت قیام", text(screen, R.id.title));
        assertEquals("متن نمونه: پرسش «ضرورت قیام»", text(screen, R.id.question));
        assertEquals("متن نمونه: پاسخ «ضرورت قیام»", text(screen, R.id.answer1));
        // The second answer view holds the explanation and its footnote, joined by a newline.
        assertEquals("متن نمونه: شرح «ضرورت قیام»\nپاورقی نمونه", text(screen, R.id.answer2));

        screen.findViewById(R.id.setting).performClick();
        ListView list = (ListView) screen.findViewById(R.id.lstList);
        // The settings list offers two records here. performItemClick(1) picks the second one,
        // whose question replaces the first one's and whose pick also hides rl2.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        assertEquals("متن نمونه: پرسش دوم", text(screen, R.id.question));
        assertEquals(View.GONE, screen.findViewById(R.id.rl2).getVisibility());

        screen.findViewById(R.id.setting).performClick();
        // Back with rl2 showing closes rl2 and leaves the activity running.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.rl2).getVisibility());
        assertFalse(screen.isFinishing());
    }
}
