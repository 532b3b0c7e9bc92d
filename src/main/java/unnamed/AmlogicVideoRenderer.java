/*
 * Video renderer that widens decoder buffer limits for one named AVC decoder and estimates the
 * frame rate from the presentation times of processed output buffers. onProcessedOutputBuffer
 * feeds each timestamp gap into the shared FrameTimeTracker and clears the tracker whenever
 * VideoPlaybackState.retryCount changes. It writes a new rate to VideoPlaybackState.fallbackSpeed
 * only when the rate differs from the previous one. Both paths end by calling the base method, so
 * normal buffer handling always runs.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import android.content.Context;
import android.os.Handler;

import java.util.Arrays;

public final class AmlogicVideoRenderer extends BaseVideoRenderer {

    /**
     * Last retryCount seen; a change in it clears the tracker. It starts at 0, so an initial
     * retryCount of 0 causes no clear.
     */
    public int lastSequence;
    /**
     * When true, timestamps are neither tracked nor published.
     */
    public boolean bypassAdjustment;
    public final FrameTimeTracker frameTimeTracker;

    public AmlogicVideoRenderer(Context context, boolean bypass, Handler handler, PlayerControls2.Listener listener) {
        super(context, bypass, handler, listener);
        this.frameTimeTracker = new FrameTimeTracker();
    }

    @Override
    public final BaseVideoRenderer.CodecMaxValues getCodecMaxValues(MediaCodecInfo info, Format format, Format[] formats) {
        BaseVideoRenderer.CodecMaxValues baseValues = super.getCodecMaxValues(info, format, formats);
        int maxHeight = baseValues.height;

        // Enforce at least 1920x1089 as maximum dimensions for the Amlogic AVC decoder
        if (Prefs.amlogicDecoderFix.get(true) &&
                "OMX.amlogic.avc.decoder.awesome".equals(info.name) &&
                (baseValues.width < 1920 || maxHeight < 1089)) {
            // Each dimension is raised on its own and inputSize is kept, so 1280x720 becomes
            // 1920x1089 while 2560x720 becomes 2560x1089.
            return new BaseVideoRenderer.CodecMaxValues(
                    Math.max(baseValues.width, 1920),
                    Math.max(maxHeight, 1089),
                    baseValues.inputSize);
        }

        return baseValues;
    }

    @Override
    public final void onProcessedOutputBuffer(MediaCodecAdapter adapter, int no, long time, long elapsed) {
        if (this.bypassAdjustment) {
            super.onProcessedOutputBuffer(adapter, no, time, elapsed);
            return;
        }

        int currentSequence = VideoPlaybackState.retryCount;

        if (currentSequence != this.lastSequence) {
            this.lastSequence = currentSequence;
            this.frameTimeTracker.size = 0;
            this.frameTimeTracker.writeIndex = 0;
            this.frameTimeTracker.sinceLastUpdate = 0;
            this.frameTimeTracker.lastTimeUs = Long.MIN_VALUE;
            this.frameTimeTracker.speed = 0.0;
        }

        FrameTimeTracker tracker = this.frameTimeTracker;
        long[] sortedIntervals = tracker.sorted;
        long lastTime = tracker.lastTimeUs;
        long currentTime = time;
        boolean changed = false;

        // Stored before the gap checks, so a gap that is rejected or outside the window still
        // makes this buffer the reference for the next one.
        tracker.lastTimeUs = currentTime;

        if (lastTime != Long.MIN_VALUE) {
            long interval = currentTime - lastTime;

            // A gap that is zero, negative or over one second breaks continuity. History is
            // cleared, and changed is set only if a nonzero speed must now be published as 0.0.
            if (interval <= 0 || interval > 1000000) {
                changed = tracker.speed != 0;
                tracker.size = 0;
                tracker.writeIndex = 0;
                tracker.sinceLastUpdate = 0;
                tracker.speed = 0.0;
                tracker.lastTimeUs = currentTime;
            } else if (interval >= 1001 && interval <= 100000) {
                tracker.intervals[tracker.writeIndex] = interval;
                tracker.writeIndex = (tracker.writeIndex + 1) % 48;

                if (tracker.size < 48) {
                    tracker.size++;
                }

                // Recomputes once every 12 accepted gaps, and only after at least 12 are held, so
                // a short burst cannot set the rate.
                if (++tracker.sinceLastUpdate >= 12 && tracker.size >= 12) {
                    tracker.sinceLastUpdate = 0;

                    System.arraycopy(tracker.intervals, 0, sortedIntervals, 0, tracker.size);
                    Arrays.sort(sortedIntervals, 0, tracker.size);

                    // Average only the intervals within 20% of the median
                    long median = sortedIntervals[tracker.size / 2];
                    // For a median of 40000 the window is 32000 to 48000. The median always lies
                    // inside it, so validCount is at least one and sum is nonzero.
                    long threshold = median / 5;
                    long lowerBound = median - threshold;
                    long upperBound = median + threshold;

                    long sum = 0;
                    int validCount = 0;

                    for (int i = 0; i < tracker.size; i++) {
                        long value = sortedIntervals[i];
                        if (value >= lowerBound && value <= upperBound) {
                            sum += value;
                            validCount++;
                        }
                    }

                    double previousSpeed = tracker.speed;
                    // Frames per second from the mean kept interval: for example, 12 kept gaps
                    // summing 480000 give 1e6 * 12 / 480000 = 25.0.
                    double newSpeed = (1e6 * validCount) / sum;
                    tracker.speed = newSpeed;

                    changed = newSpeed != previousSpeed;
                }
            }
        }

        if (changed) {
            VideoPlaybackState.fallbackSpeed = this.frameTimeTracker.speed;
        }

        super.onProcessedOutputBuffer(adapter, no, time, elapsed);
    }
}
