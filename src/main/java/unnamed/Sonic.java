/*
 * Callers append interleaved frames to inputBuffer and raise inputFrameCount, then call
 * processStreamInput, which splits the work into a speed factor speed/pitch and a resampling
 * factor rate*pitch. changeSpeed consumes input one pitch period at a time into outputBuffer, and
 * adjustRate then moves the frames just produced into pitchBuffer and interpolates them back out.
 * State is carried between calls: unread input, the frames still owed a straight copy
 * (remainingInputToCopyFrameCount), the last period found, the interpolation positions and one
 * leftover pitch frame. The object is therefore meant for one continuous stream.
 */
package unnamed;

import java.util.Arrays;

/**
 * Time stretching and resampling of 16-bit interleaved PCM for SonicAudioProcessor: the speed is
 * changed by finding the pitch period (AMDF) and skipping or inserting whole periods with an
 * overlap-add, the pitch and sample rate by linear interpolation. The processor queues input into
 * inputBuffer, calls processStreamInput and drains outputBuffer itself, so the state is public.
 */
public final class Sonic {
    private static final int MINIMUM_PITCH = 65;
    private static final int MAXIMUM_PITCH = 400;
    private static final int AMDF_FREQUENCY = 4000;

    public final int inputSampleRateHz;
    public final int channelCount;
    public final float speed;
    public final float pitch;
    public final float rate;
    public final int minPeriod;
    public final int maxPeriod;
    public final int maxRequiredFrameCount;
    public final short[] downSampleBuffer;
    /**
     * The buffers hold channelCount interleaved shorts per frame, and their counts are in frames.
     * Growing a buffer replaces the array, so callers must read these fields again after each call
     * rather than keep an old reference.
     */
    public short[] inputBuffer;
    public int inputFrameCount;
    public short[] outputBuffer;
    public int outputFrameCount;
    public short[] pitchBuffer;
    public int pitchFrameCount;
    public int oldRatePosition;
    public int newRatePosition;
    public int remainingInputToCopyFrameCount;
    public int prevPeriod;
    public int prevMinDiff;
    public int minDiff;
    public int maxDiff;

    public Sonic(int inputSampleRateHz, int channelCount, float speed, float pitch, int outputSampleRateHz) {
        this.inputSampleRateHz = inputSampleRateHz;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        // Above 1 when the input rate is higher than the output rate; for example, 48000 in and
        // 44100 out gives about 1.088.
        this.rate = (float) inputSampleRateHz / outputSampleRateHz;
        // At 44100 Hz this gives 110 frames (400 Hz); the next line gives 678 frames (65 Hz). Two
        // max periods, 1356 frames, are needed in front of any position where a period is
        // searched.
        this.minPeriod = inputSampleRateHz / MAXIMUM_PITCH;
        this.maxPeriod = inputSampleRateHz / MINIMUM_PITCH;
        this.maxRequiredFrameCount = 2 * maxPeriod;
        this.downSampleBuffer = new short[maxRequiredFrameCount];
        this.inputBuffer = new short[maxRequiredFrameCount * channelCount];
        this.outputBuffer = new short[maxRequiredFrameCount * channelCount];
        this.pitchBuffer = new short[maxRequiredFrameCount * channelCount];
    }

    /** Returns buffer, or a copy grown by half plus the additional frames when they don't fit. */
    public short[] ensureSpaceForAdditionalFrames(short[] buffer, int frameCount, int additionalFrameCount) {
        int capacityFrames = buffer.length / channelCount;
        if (frameCount + additionalFrameCount <= capacityFrames) {
            return buffer;
        }
        // Growth by half plus the request. For example, a capacity of 1356 frames holding 1300
        // plus 100 more gives (2034 + 100) frames times channelCount, while the existing contents
        // are kept.
        return Arrays.copyOf(buffer, (3 * capacityFrames / 2 + additionalFrameCount) * channelCount);
    }

    /** Processes as many pitch periods as the input holds, then resamples what was output. */
    public void processStreamInput() {
        int originalOutputFrameCount = outputFrameCount;
        float s = speed / pitch;
        float r = rate * pitch;
        // Factors within 0.00001 of 1 count as no speed change, and the input passes straight to
        // the output.
        if (s > 1.00001 || s < 0.99999) {
            changeSpeed(s);
        } else {
            copyToOutput(inputBuffer, 0, inputFrameCount);
            inputFrameCount = 0;
        }
        if (r != 1.0f) {
            // For example, speed 1 and pitch 2 give s = 0.5, so periods are inserted to double the
            // length, and r = 2 then halves the frame count again, so the duration stays the same
            // and the pitch rises.
            adjustRate(r, originalOutputFrameCount);
        }
    }

    private void removeProcessedInputFrames(int positionFrames) {
        int remainingFrames = inputFrameCount - positionFrames;
        // Moves the unread frames to the front so the next call appends after them.
        System.arraycopy(inputBuffer, positionFrames * channelCount, inputBuffer, 0, remainingFrames * channelCount);
        inputFrameCount = remainingFrames;
    }

    private void copyToOutput(short[] samples, int positionFrames, int frameCount) {
        outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, frameCount);
        System.arraycopy(samples, positionFrames * channelCount, outputBuffer, outputFrameCount * channelCount, frameCount * channelCount);
        outputFrameCount += frameCount;
    }

    private int copyInputToOutput(int positionFrames) {
        // Copies at most one search window per step, so changeSpeed can re-check its end condition
        // between steps.
        int frameCount = Math.min(maxRequiredFrameCount, remainingInputToCopyFrameCount);
        copyToOutput(inputBuffer, positionFrames, frameCount);
        remainingInputToCopyFrameCount -= frameCount;
        return frameCount;
    }

    /** Averages the channels and each group of skip frames into downSampleBuffer. */
    private void downSampleInput(short[] samples, int position, int skip) {
        // With skip 11 (44100 Hz), this gives 123 values, each the average of channelCount × 11
        // samples. A skip of 1 only averages the channels.
        int frameCount = maxRequiredFrameCount / skip;
        int samplesPerValue = channelCount * skip;
        position *= channelCount;
        for (int i = 0; i < frameCount; i++) {
            int value = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                value += samples[position + i * samplesPerValue + j];
            }
            downSampleBuffer[i] = (short) (value / samplesPerValue);
        }
    }

    /** The period in the range whose average magnitude difference is the smallest (first channel). */
    private int findPitchPeriodInRange(short[] samples, int position, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        int minDiff = 1;
        int maxDiff = 0;
        position *= channelCount;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[position + i] - samples[position + period + i]);
            }
            // Compares diff/period with minDiff/bestPeriod by cross-multiplying, so periods of
            // different lengths are ranked by average difference without dividing. The first
            // period always wins because bestPeriod starts at 0. The stored minDiff and maxDiff
            // are per-frame averages.
            if (diff * bestPeriod < minDiff * period) {
                minDiff = diff;
                bestPeriod = period;
            }
            if (diff * worstPeriod > maxDiff * period) {
                maxDiff = diff;
                worstPeriod = period;
            }
        }
        this.minDiff = minDiff / bestPeriod;
        this.maxDiff = maxDiff / worstPeriod;
        return bestPeriod;
    }

    private boolean previousPeriodBetter(int minDiff, int maxDiff) {
        // The previous period is kept only when there is a previous period, the current match is
        // not sharp (maxDiff at most 3 × minDiff), and it is over 1.5 times worse than the last
        // one. For example, minDiff 40, maxDiff 100 and prevMinDiff 20 keep the previous period.
        if (minDiff == 0 || prevPeriod == 0) {
            return false;
        }
        if (maxDiff > minDiff * 3) {
            return false;
        }
        return minDiff * 2 > prevMinDiff * 3;
    }

    /** Finds the pitch period on input down-sampled to about 4 kHz, then refines it at full rate. */
    private int findPitchPeriod(short[] samples, int position) {
        int period;
        // For example, 44100 Hz gives skip 11, so the coarse search covers periods 10 to 61 on 123
        // averaged values.
        int skip = inputSampleRateHz > AMDF_FREQUENCY ? inputSampleRateHz / AMDF_FREQUENCY : 1;
        if (channelCount == 1 && skip == 1) {
            period = findPitchPeriodInRange(samples, position, minPeriod, maxPeriod);
        } else {
            downSampleInput(samples, position, skip);
            period = findPitchPeriodInRange(downSampleBuffer, 0, minPeriod / skip, maxPeriod / skip);
            if (skip != 1) {
                period *= skip;
                // Refines around the coarse result at full rate. For example, a coarse 20 becomes
                // 220, and the search covers 176 to 264, clamped to the min and max periods.
                int minP = Math.max(period - skip * 4, minPeriod);
                int maxP = Math.min(period + skip * 4, maxPeriod);
                if (channelCount == 1) {
                    period = findPitchPeriodInRange(samples, position, minP, maxP);
                } else {
                    downSampleInput(samples, position, 1);
                    period = findPitchPeriodInRange(downSampleBuffer, 0, minP, maxP);
                }
            }
        }
        // prevPeriod records the period just measured even when the older one is returned, so the
        // next comparison is made against fresh data.
        int result = previousPeriodBetter(minDiff, maxDiff) ? prevPeriod : period;
        prevMinDiff = minDiff;
        prevPeriod = period;
        return result;
    }

    private void moveNewSamplesToPitchBuffer(int originalOutputFrameCount) {
        // The frames that this call appended to outputBuffer are moved out, and the output count
        // is set back, so that only their resampled form is output.
        int frameCount = outputFrameCount - originalOutputFrameCount;
        pitchBuffer = ensureSpaceForAdditionalFrames(pitchBuffer, pitchFrameCount, frameCount);
        System.arraycopy(outputBuffer, originalOutputFrameCount * channelCount, pitchBuffer, pitchFrameCount * channelCount, frameCount * channelCount);
        outputFrameCount = originalOutputFrameCount;
        pitchFrameCount += frameCount;
    }

    private void removePitchFrames(int frameCount) {
        if (frameCount == 0) {
            return;
        }
        System.arraycopy(pitchBuffer, frameCount * channelCount, pitchBuffer, 0, (pitchFrameCount - frameCount) * channelCount);
        pitchFrameCount -= frameCount;
    }

    private short interpolate(short[] in, int inPos, int oldSampleRate, int newSampleRate) {
        short left = in[inPos];
        short right = in[inPos + channelCount];
        // All three positions are scaled to a common time base. The result weights the current
        // frame by how close the output time is to it and the next frame (channelCount shorts on)
        // by the rest.
        int position = newRatePosition * oldSampleRate;
        int leftPosition = oldRatePosition * newSampleRate;
        int rightPosition = (oldRatePosition + 1) * newSampleRate;
        int ratio = rightPosition - position;
        int width = rightPosition - leftPosition;
        return (short) ((ratio * left + (width - ratio) * right) / width);
    }

    private void adjustRate(float rate, int originalOutputFrameCount) {
        if (outputFrameCount == originalOutputFrameCount) {
            return;
        }
        // For example, 44100 Hz with r = 2 gives 22050. The loop below then halves both rates
        // twice, to 11025 and 5512, keeping their ratio.
        int newSampleRate = (int) (inputSampleRateHz / rate);
        int oldSampleRate = inputSampleRateHz;
        // Keeps the products below within int range.
        while (newSampleRate > (1 << 14) || oldSampleRate > (1 << 14)) {
            newSampleRate /= 2;
            oldSampleRate /= 2;
        }
        moveNewSamplesToPitchBuffer(originalOutputFrameCount);
        // One pitch frame stays in the buffer for the next interpolation.
        for (int position = 0; position < pitchFrameCount - 1; position++) {
            // Emits output frames for as long as the next output time lies before the next input
            // frame, so with r = 2 about every second input frame yields one output frame.
            while ((oldRatePosition + 1) * newSampleRate > newRatePosition * oldSampleRate) {
                outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, 1);
                for (int i = 0; i < channelCount; i++) {
                    outputBuffer[outputFrameCount * channelCount + i] =
                            interpolate(pitchBuffer, position * channelCount + i, oldSampleRate, newSampleRate);
                }
                newRatePosition++;
                outputFrameCount++;
            }
            oldRatePosition++;
            if (oldRatePosition == oldSampleRate) {
                oldRatePosition = 0;
                // After one full cycle of old-rate frames, exactly one full cycle of new-rate
                // frames must have been produced. Both counters restart at 0 here, and a mismatch
                // throws IllegalStateException.
                if (newRatePosition != newSampleRate) {
                    throw new IllegalStateException();
                }
                newRatePosition = 0;
            }
        }
        // Drops every frame but the last; a buffer holding only one frame removes nothing.
        removePitchFrames(pitchFrameCount - 1);
    }

    private int skipPitchPeriod(short[] samples, int position, float speed, int period) {
        int newFrameCount;
        // At speed 3 with a 200-frame period, 100 crossfaded frames are output for 300 consumed.
        // At speed 1.5, 200 crossfaded frames are output for 400 consumed, and 200 more are then
        // copied as they are. Both cases give the speed ratio.
        if (speed >= 2.0f) {
            newFrameCount = (int) (period / (speed - 1.0f));
        } else {
            newFrameCount = period;
            remainingInputToCopyFrameCount = (int) (period * (2.0f - speed) / (speed - 1.0f));
        }
        outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, newFrameCount);
        // Fades out of the current period into the next one, which drops one period's worth of
        // time.
        overlapAdd(newFrameCount, channelCount, outputBuffer, outputFrameCount, samples, position, samples, position + period);
        outputFrameCount += newFrameCount;
        return newFrameCount;
    }

    private int insertPitchPeriod(short[] samples, int position, float speed, int period) {
        int newFrameCount;
        if (speed < 0.5f) {
            // At speed 0.25 with a 200-frame period, the period is output unchanged plus 66
            // crossfaded frames, while only 66 are consumed. At 0.75, 200 are output with 400 then
            // copied, giving 800 out for 600 in.
            newFrameCount = (int) (period * speed / (1.0f - speed));
        } else {
            newFrameCount = period;
            remainingInputToCopyFrameCount = (int) (period * (2.0f * speed - 1.0f) / (1.0f - speed));
        }
        outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, period + newFrameCount);
        System.arraycopy(samples, position * channelCount, outputBuffer, outputFrameCount * channelCount, period * channelCount);
        // After the unchanged period, it fades from the following period back into the same one,
        // which repeats one period's worth of time.
        overlapAdd(newFrameCount, channelCount, outputBuffer, outputFrameCount + period, samples, position + period, samples, position);
        outputFrameCount += period + newFrameCount;
        return newFrameCount;
    }

    private void changeSpeed(float speed) {
        // Below one search window nothing is done, and the input waits for more frames.
        if (inputFrameCount < maxRequiredFrameCount) {
            return;
        }
        int frameCount = inputFrameCount;
        int positionFrames = 0;
        do {
            if (remainingInputToCopyFrameCount > 0) {
                positionFrames += copyInputToOutput(positionFrames);
            } else {
                int period = findPitchPeriod(inputBuffer, positionFrames);
                if (speed > 1.0) {
                    positionFrames += period + skipPitchPeriod(inputBuffer, positionFrames, speed, period);
                } else {
                    positionFrames += insertPitchPeriod(inputBuffer, positionFrames, speed, period);
                }
            }
        } while (positionFrames + maxRequiredFrameCount <= frameCount);
        removeProcessedInputFrames(positionFrames);
    }

    private static void overlapAdd(int frameCount, int channelCount, short[] out, int outPosition,
            short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
        for (int i = 0; i < channelCount; i++) {
            int o = outPosition * channelCount + i;
            int u = rampUpPosition * channelCount + i;
            int d = rampDownPosition * channelCount + i;
            for (int t = 0; t < frameCount; t++) {
                // A linear crossfade. For example, with frameCount 4 and t = 1, the output is ¾
                // rampDown plus ¼ rampUp.
                out[o] = (short) ((rampDown[d] * (frameCount - t) + rampUp[u] * t) / frameCount);
                o += channelCount;
                d += channelCount;
                u += channelCount;
            }
        }
    }
}
