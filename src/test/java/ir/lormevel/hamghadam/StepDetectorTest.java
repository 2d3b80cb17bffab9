/*
 * Feeds StepDetector one still second so that it learns gravity, then sends three short jolts. The
 * test checks that a jolt 100 ms after the first is not counted while one 500 ms after it is.
 */
package ir.lormevel.hamghadam;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StepDetectorTest {

    @Test
    public void crossingsCloserThanTheMinimumTimeCountOnce() {
        final List<Long> steps = new ArrayList<>();
        StepDetector detector = new StepDetector();
        detector.registerListener(new StepListener() {
            @Override
            public void step(long timeNs) {
                steps.add(timeNs);
            }
        });
        // Timestamps are in nanoseconds: 50 samples 20 ms apart make one second of stillness.
        long t = 1000000000L;
        // Still, so that gravity is known.
        for (int i = 0; i < 50; i++, t += 20000000L)
            detector.updateAccel(t, 0, 0, 9.81f);
        // Two jolts 100 ms apart, then one 500 ms after the first.
        long[] jolts = {t, t + 100000000L, t + 500000000L};
        for (long jolt : jolts) {
            // Each jolt is four samples 8 m/s² above gravity, then four at gravity, all 5 ms
            // apart, so a jolt spans 40 ms.
            for (int i = 0; i < 4; i++)
                detector.updateAccel(jolt + i * 5000000L, 0, 0, 9.81f + 8);
            for (int i = 4; i < 8; i++)
                detector.updateAccel(jolt + i * 5000000L, 0, 0, 9.81f);
        }
        // Two steps are expected: the jolts at 0 ms and 500 ms count, while the one at 100 ms
        // falls inside the minimum time after the first.
        assertEquals(2, steps.size());
    }
}
