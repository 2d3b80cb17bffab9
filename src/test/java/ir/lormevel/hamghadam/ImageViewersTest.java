/*
 * Opens each image viewer and waits for Picasso to put the default picture into the main image. It
 * then taps a thumbnail and checks that a different picture arrives. It also sends a two-finger
 * pinch and checks that the image matrix scale follows the finger spread. Pictures are told apart
 * only by their top-left pixel.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pand, info and camp view: a thumbnail loads its asset into the main image, and a pinch zooms it. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewersTest {

    // Waits for Picasso's background load to reach the main image, and returns its first pixel.
    // Picasso hands results over in delayed batches, so the clock is moved on while waiting.
    private static int shownPixel(Activity screen) throws InterruptedException {
        // R.id.image is the main image in all three viewers.
        ImageView image = (ImageView) screen.findViewById(R.id.image);
        // The wait is bounded: at most 200 rounds of 20 ms real sleep, about 4 s. If no bitmap
        // arrives, the drawable read below is null or not a BitmapDrawable and the test fails with
        // an exception.
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Only the pixel at (0, 0) is compared, so two pictures count as different only if that
        // pixel differs.
        return bitmap.getPixel(0, 0);
    }

    /**
     * Builds a touch event from x, y pairs, one pair per pointer; pointer ids equal their index.
     */
    private static MotionEvent touch(int action, float... xy) {
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. Meta and button state are 0, precision is 1 on
        // both axes, and device, edge flags, source and flags are 0.
        return MotionEvent.obtain(now, now, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * before is the default picture's pixel, captured before the thumbnail is tapped.
     */
    private static void checkThumbnailAndPinch(Activity screen, int thumbnail) throws InterruptedException {
        int before = shownPixel(screen);
        ImageView image = (ImageView) screen.findViewById(R.id.image);
        // Clearing the drawable makes shownPixel wait for the new load instead of returning the
        // old bitmap at once.
        image.setImageDrawable(null);
        screen.findViewById(thumbnail).performClick();
        assertNotEquals(before, shownPixel(screen));

        // A pinch needs a first finger down before the second.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The second finger's index, 1, is packed into the action bits via
        // ACTION_POINTER_INDEX_SHIFT.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100));
        // The scale is read after both fingers are down and before they move, so any scale from
        // the first load is part of the baseline.
        float scale = scaleOf(image);
        // The fingers move from 40 to 80 pixels apart: the image doubles.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 100, 160, 100));
        // 80 / 40 = 2, so the scale must double within 0.01.
        assertEquals(2 * scale, scaleOf(image), 0.01f);
    }

    /**
     * Reads the x scale from the image matrix; this assumes the zoom is uniform.
     */
    private static float scaleOf(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void pand() throws InterruptedException {
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        // The pand viewer is opened by the pand1 tile, and the pand6 thumbnail is tapped.
        checkThumbnailAndPinch(Screens.openFrom(media, R.id.pand1), R.id.pand6);
    }

    @Test
    public void info() throws InterruptedException {
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        // The info viewer is opened by the info3 tile, and the info10 thumbnail is tapped.
        checkThumbnailAndPinch(Screens.openFrom(media, R.id.info3), R.id.info10);
    }

    @Test
    public void campView() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The camp viewer is opened from the main menu, and the ahd20 thumbnail is tapped.
        checkThumbnailAndPinch(Screens.openFrom(main, R.id.rlCamp), R.id.ahd20);
    }

    @Test
    public void campViewOpensOnThePictureItIsGiven() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int opening = shownPixel(Screens.openFrom(main, R.id.rlCamp));
        // The "image" extra carries an asset URL; the viewer must show that picture instead of its
        // default.
        Intent given = new Intent(main, CampViewActivity.class).putExtra("image", "file:///android_asset/ahd/20.webp");
        // The picture given must differ at its top-left pixel from the one shown with no extra.
        assertNotEquals(opening, shownPixel(Screens.open(given)));
    }
}
