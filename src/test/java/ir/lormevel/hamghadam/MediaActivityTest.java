/*
 * Checks that the media screen's video, pand and info tiles start their viewers with the extra
 * each viewer reads. A video tile passes a URL under "video", while pand and info tiles pass an
 * asset image path under "image" to PandActivity and ImagesActivity.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {

    @Test
    public void tilesStartTheirViewersWithTheirExtras() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MediaActivity media = Screens.openFrom(main, R.id.rlMedia);

        media.findViewById(R.id.video8).performClick();
        // Only the started intents are checked: Screens.started reads each intent without building
        // the viewer.
        Intent video = Screens.started(media);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://cdn.mediahost.example//multimedia/film/clip/arbaeen/jamandegan.mp4", video.getStringExtra("video"));

        // The tile number matches the file in the expected path (pand9 gives 09.jpg, info12 gives
        // 12.jpg), so a tile wired to a neighbour's item fails.
        media.findViewById(R.id.pand9).performClick();
        Intent pand = Screens.started(media);
        assertEquals(PandActivity.class.getName(), pand.getComponent().getClassName());
        assertEquals("file:///android_asset/pand/09.jpg", pand.getStringExtra("image"));

        media.findViewById(R.id.info12).performClick();
        Intent info = Screens.started(media);
        assertEquals(ImagesActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("file:///android_asset/info/12.jpg", info.getStringExtra("image"));
    }
}
