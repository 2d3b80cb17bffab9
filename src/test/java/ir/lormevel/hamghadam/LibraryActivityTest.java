/*
 * Checks, under Robolectric, what three tiles of the library screen start. A book tile sends an
 * EPUB view intent for a bundled asset, a shobhe tile starts ShobahatActivity with two int extras,
 * and a ziarat tile starts ZiaratActivity with its category and id. The library screen is reached
 * from MainActivity's tile through Screens.openFrom, the same way the app opens it.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryActivityTest {

    @Test
    public void tilesOpenTheBookTheShobheAndTheZiarat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LibraryActivity library = Screens.openFrom(main, R.id.rlLibrary);

        library.findViewById(R.id.book4).performClick();
        // FolioReader starts the book from the application context, so the intent is read from the
        // application's shadow and not through Screens.started on the library screen.
        Intent book = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, book.getAction());
        assertEquals("file:///android_asset/books/ashura1.epub", book.getDataString());
        assertEquals("application/epub+zip", book.getType());

        library.findViewById(R.id.shobhe3).performClick();
        Intent shobhe = Screens.started(library);
        assertEquals(ShobahatActivity.class.getName(), shobhe.getComponent().getClassName());
        // Passing 0 as the default to getIntExtra makes a missing extra fail the equality check
        // instead of throwing.
        assertEquals(323163, shobhe.getIntExtra("metadata", 0));
        assertEquals(3, shobhe.getIntExtra("cat", 0));

        library.findViewById(R.id.ziarat2).performClick();
        Intent ziarat = Screens.started(library);
        assertEquals(ZiaratActivity.class.getName(), ziarat.getComponent().getClassName());
        assertEquals(21121, ziarat.getIntExtra("cat", 0));
        assertEquals(21122, ziarat.getIntExtra("id", 0));
    }
}
