package ir.lormevel.hamghadam;

/**
 * Counts steps in accelerometer samples. Gravity is estimated as the mean of the recent samples;
 * each sample's acceleration along it is smoothed, and every upward crossing of the threshold is
 * one step, unless it comes too soon after the last one.
 */
public class StepDetector {

    private static final int GRAVITY_SAMPLES = 50;
    private static final int SMOOTHING_SAMPLES = 4;
    // Smoothed vertical acceleration, in m/s², above which the foot is taken to push off.
    private static final float STEP_THRESHOLD = 1.5f;
    // Nobody walks more than four steps a second, so closer crossings are one step.
    private static final long STEP_DELAY_NS = 250000000L;

    private final float[] recentX = new float[GRAVITY_SAMPLES];
    private final float[] recentY = new float[GRAVITY_SAMPLES];
    private final float[] recentZ = new float[GRAVITY_SAMPLES];
    private final float[] recentVertical = new float[SMOOTHING_SAMPLES];
    private int samples = 0;
    private float lastSmoothed = 0;
    private long lastStepTimeNs = 0;
    private StepListener listener;

    public void registerListener(StepListener listener) {
        this.listener = listener;
    }

    public void updateAccel(long timeNs, float x, float y, float z) {
        float[] accel = new float[]{x, y, z};
        recentX[samples % GRAVITY_SAMPLES] = x;
        recentY[samples % GRAVITY_SAMPLES] = y;
        recentZ[samples % GRAVITY_SAMPLES] = z;
        int gravityCount = Math.min(samples + 1, GRAVITY_SAMPLES);
        float[] gravity = new float[]{
                SensorFusionMath.sum(recentX) / gravityCount,
                SensorFusionMath.sum(recentY) / gravityCount,
                SensorFusionMath.sum(recentZ) / gravityCount};
        float gravityNorm = SensorFusionMath.norm(gravity);
        if (gravityNorm == 0)
            return;

        // The part of the acceleration along gravity, less gravity itself.
        float vertical = SensorFusionMath.dot(SensorFusionMath.normalize(gravity), accel) - gravityNorm;
        recentVertical[samples % SMOOTHING_SAMPLES] = vertical;
        samples++;
        float smoothed = SensorFusionMath.sum(recentVertical) / Math.min(samples, SMOOTHING_SAMPLES);

        if (smoothed > STEP_THRESHOLD && lastSmoothed <= STEP_THRESHOLD
                && timeNs - lastStepTimeNs > STEP_DELAY_NS) {
            lastStepTimeNs = timeNs;
            if (listener != null)
                listener.step(timeNs);
        }
        lastSmoothed = smoothed;
    }
}
