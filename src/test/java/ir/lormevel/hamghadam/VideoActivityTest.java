package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    // The controller's buttons, in their order: play/pause, then full screen.
    private static Button button(ViewGroup group, int index) {
        ViewGroup bar = (ViewGroup) group.getChildAt(1);
        return (Button) bar.getChildAt(index + 1);
    }

    @Test
    public void playsTheExtraSwitchesClipsAndGoesFullScreenAndBack() {
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        VideoActivity screen = Screens.openFrom(media, R.id.video2);
        VideoView video = (VideoView) screen.findViewById(R.id.videoView);
        assertEquals("https://cdn.mediahost.example//multimedia/film/filmkotah/madarbarevazayefkhodemoon.mp4",
                shadowOf(video).getVideoPath());

        screen.findViewById(R.id.video5).performClick();
        assertEquals("https://cdn.media.example//multimedia/film/filmkotah/azahammasael.mp4", shadowOf(video).getVideoPath());

        View area = screen.findViewById(R.id.video_layout);
        Button fullscreen = button((ViewGroup) screen.findViewById(R.id.media_controller), 1);
        fullscreen.performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.llVideos).getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, area.getLayoutParams().height);
        fullscreen.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llVideos).getVisibility());
        assertTrue(area.getLayoutParams().height > 0);
    }
}
