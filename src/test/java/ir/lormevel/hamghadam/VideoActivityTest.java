/*
 * Opens VideoActivity from the media screen's second video tile and checks, through the VideoView
 * shadow, that it plays the URL it was handed. It then checks that a clip tile inside the screen
 * switches the path. Last, the controller's full-screen button must hide the clip list and stretch
 * the video area, and a second press must restore both.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Finds the button by its text inside media_controller. found.get(0) throws
     * IndexOutOfBoundsException when no view has that text. The controller changes the label once
     * full screen is on, so the button is looked up before the first click and then reused.
     */
    private static View fullScreenSwitch(VideoActivity screen) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(R.id.media_controller).findViewsWithText(found, "تمام صفحه", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void playsTheExtraSwitchesClipsAndGoesFullScreenAndBack() {
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        VideoActivity screen = Screens.openFrom(media, R.id.video2);
        VideoView video = (VideoView) screen.findViewById(R.id.videoView);
        assertEquals("https://cdn.mediahost.example//multimedia/film/filmkotah/madarbarevazayefkhodemoon.mp4",
                shadowOf(video).getVideoPath());

        // video5 is a tile on the video screen itself: the same VideoView gets the new path
        // without a new activity being started.
        screen.findViewById(R.id.video5).performClick();
        assertEquals("https://cdn.media.example//multimedia/film/filmkotah/azahammasael.mp4", shadowOf(video).getVideoPath());

        View area = screen.findViewById(R.id.video_layout);
        View fullscreen = fullScreenSwitch(screen);
        fullscreen.performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.llVideos).getVisibility());
        // MATCH_PARENT is -1, so the later check that height is greater than 0 separates a
        // restored fixed height from the stretched one.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, area.getLayoutParams().height);
        fullscreen.performClick();
        // Lets any work posted to the main looper when leaving full screen run before the restore
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llVideos).getVisibility());
        assertTrue(area.getLayoutParams().height > 0);
    }
}
