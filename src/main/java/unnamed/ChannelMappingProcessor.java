/*
 * Reorders or drops channels of interleaved 16-bit PCM audio: each output frame takes, in map
 * order, the sample of the input channel that each map entry names. onConfigure checks the pending
 * outputMap against the input format, a flush copies it into activeMap, and queueInput reads only
 * activeMap; onReset clears both.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingProcessor extends com.google.android.exoplayer2.audio.BaseAudioProcessor {
    public int[] outputMap;
    public int[] activeMap;

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int[] channelMap = this.activeMap;
        // Throws NullPointerException when no flush has activated a map yet.
        channelMap.getClass();
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Frames in times output bytes per frame: 800 bytes of 4-channel input (8 bytes per frame)
        // with a 2-entry map gives 100 frames of 4 bytes, 400 bytes.
        ByteBuffer outputBuffer = replaceOutputBuffer((limit - position) / inputAudioFormat.bytesPerFrame * outputAudioFormat.bytesPerFrame);
        while (position < limit) {
            for (int channel : channelMap) {
                // Absolute read at channel * 2 bytes into the current frame, so the input position
                // does not move until the end.
                outputBuffer.putShort(inputBuffer.getShort((channel * 2) + position));
            }
            position += inputAudioFormat.bytesPerFrame;
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) outputBuffer).flip();
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputFormat) throws UnhandledAudioFormatException {
        int[] channelMap = this.outputMap;
        if (channelMap == null) {
            return AudioFormat.NOT_SET;
        }
        int encoding = inputFormat.encoding;
        int channelCount = inputFormat.channelCount;
        // only 16-bit samples are supported
        if (encoding != 2) {
            throw new UnhandledAudioFormatException(inputFormat);
        }
        boolean changed = channelCount != channelMap.length;
        int index = 0;
        while (index < channelMap.length) {
            int channel = channelMap[index];
            if (channel >= channelCount) {
                throw new UnhandledAudioFormatException(inputFormat);
            }
            // Map {1,0} on stereo keeps the count but swaps channels, so changed is true; an
            // identity map of equal length returns NOT_SET, leaving the processor inactive.
            changed |= channel != index;
            index++;
        }
        return changed ? new AudioFormat(inputFormat.sampleRate, channelMap.length, 2) : AudioFormat.NOT_SET;
    }

    @Override
    protected final void onFlush() {
        this.activeMap = this.outputMap;
    }

    @Override
    protected final void onReset() {
        this.activeMap = null;
        this.outputMap = null;
    }
}
