package unnamed;

import java.util.Arrays;

public final class JitterTracker {
    public final boolean[] outlierWindow = new boolean[15];
    public long lastValue;
    public long startValue;
    public long sampleCount;
    public int outlierCount;

    public long totalDelta;
    public long fastCount;
    public long deltaBase;

    public void addSample(long value) {
        if (sampleCount == 0) startValue = value;
        else if (sampleCount == 1) {
            totalDelta = deltaBase = value - startValue;
            fastCount = 1;
        } else {
            long delta = value - lastValue;
            long deviation = delta - deltaBase; // Calculating the difference between the current delta and the base delta
            long windowIndex = sampleCount % 15; // Maintaining a circular buffer to track the status (outlier or safe) of sampleCount. This buffer has a fixed size (15), and windowIndex is used to determine the position of the current sampleCount in the buffer.

            if (Math.abs(deviation) <= 1_000_000) { // Condition to classify the delta as valid
                fastCount++;
                totalDelta += delta;
                if (outlierWindow[(int) windowIndex]) {
                    outlierWindow[(int) windowIndex] = false;
                    outlierCount--;
                }
            } else {
                if (!outlierWindow[(int) windowIndex]) {
                    outlierWindow[(int) windowIndex] = true;
                    outlierCount++;
                }
            }
        }

        sampleCount++;
        lastValue = value;
    }

    public void reset() {
        sampleCount = 0;
        fastCount = 0;
        totalDelta = 0;
        outlierCount = 0;
        Arrays.fill(outlierWindow, false);
    }

    public boolean isStable() {
        // Require enough samples and ZERO outliers in the recent window
        return sampleCount > 15 && outlierCount == 0;
    }
}
