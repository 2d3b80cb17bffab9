/*
 * Checks that each of MainActivity's six home tiles starts its own screen, with tiles and expected
 * screen classes paired by index.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTileStartsItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tiles = {R.id.rlTools, R.id.rlLibrary, R.id.rlMedia, R.id.rlKooleh, R.id.rlConversation, R.id.rlCamp};
        Class<?>[] screens = {ToolsActivity.class, LibraryActivity.class, MediaActivity.class,
                KoolehActivity.class, ConversationActivity.class, CampViewActivity.class};
        // The two arrays are matched by position, so a new tile must go into both at the same
        // index. One main screen serves every click, because openFrom takes the next started
        // intent on each pass.
        for (int i = 0; i < tiles.length; i++) {
            Activity screen = Screens.openFrom(main, tiles[i]);
            assertEquals(screens[i], screen.getClass());
        }
    }
}
