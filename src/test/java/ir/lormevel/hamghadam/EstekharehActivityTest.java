/*
 * Taps for an estekhareh many times and checks that each result shows the sura, verse and answer
 * of an odd page. It then checks that sharing sends the answer shown.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EstekharehActivityTest {

    /**
     * Reads a TextView's text by id on the screen.
     */
    private static String text(EstekharehActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aTapShowsTheOddPageOfARandomPickAndShareSendsIt() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        EstekharehActivity screen = Screens.openFrom(tools, R.id.rlEstekhare);
        // db.sqlite has pages 1 to 4; 2 is read as 1 and 4 as 3. Many taps reach even pages too.
        for (int i = 0; i < 20; i++) {
            screen.findViewById(R.id.rlEstekhareh).performClick();
            // rl2 is the result panel; it must be visible after every tap.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.rl2).getVisibility());
            // The sura title tells which of the two odd pages is shown.
            if (text(screen, R.id.sureh).equals("سوره نمونه الف")) {
                assertEquals("آیه نمونه صفحه ۱", text(screen, R.id.totalAyeh));
                assertEquals("پاسخ نمونه صفحه ۱: خوب است", text(screen, R.id.totalAnswer));
                // The verse number is compared as ASCII digits.
                assertEquals("5", text(screen, R.id.ayeh));
            } else {
                assertEquals("آیه نمونه صفحه ۳", text(screen, R.id.totalAyeh));
                assertEquals("پاسخ نمونه صفحه ۳: میانه است", text(screen, R.id.totalAnswer));
                assertEquals("7", text(screen, R.id.ayeh));
            }
        }

        screen.findViewById(R.id.imgShare).performClick();
        // The share tap must start a chooser; the real send intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent chooser = Screens.started(screen);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must include the answer from the last tap.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(text(screen, R.id.totalAnswer)));
    }
}
