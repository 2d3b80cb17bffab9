/*
 * Starts the app the way the launcher does and checks the intro screen. It opens on its last page,
 * ignores Start on a page other than section 1, and on section 1 opens the main menu and finishes.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /**
     * Finds a shown section by its "section_number" argument. It fails if that fragment is not
     * currently attached to the pager.
     */
    private static Fragment section(IntroActivity intro, int number) {
        for (Fragment fragment : intro.getSupportFragmentManager().getFragments())
            if (fragment.getArguments().getInt("section_number") == number)
                return fragment;
        throw new AssertionError("section " + number + " is not shown");
    }

    /** The app as a user starts it: the launcher, a swipe to section 1, start, the main menu. */
    @Test
    public void launcherOpensOnLastPageAndStartOnSectionOneOpensMainMenu() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the manifest's launcher entry is
        // what gets tested.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        IntroActivity intro = Screens.open(launch);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.container);
        // The pager starts at index 2, which holds section 3.
        assertEquals(2, pager.getCurrentItem());

        // Start on another page does nothing.
        section(intro, 3).getView().findViewById(R.id.rlStart).performClick();
        // Nothing was started, and the intro stays open.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(intro.isFinishing());

        // Jumps to index 0 without animation.
        pager.setCurrentItem(0, false);
        // Idling the main looper lets the pager attach section 1's fragment so its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        section(intro, 1).getView().findViewById(R.id.rlStart).performClick();
        // The activity that Start launched is opened so its views can be checked.
        MainActivity main = Screens.open(Screens.started(intro));
        // The intro finishes, so Back from the main menu does not return to it.
        assertTrue(intro.isFinishing());
        assertTrue(main.findViewById(R.id.rlTools).isShown());
    }
}
