/*
 * Selects or reorders 16-bit PCM channels. A mapping stored in the mapping field is checked in
 * onConfigure and becomes active at the next flush. queueInput then copies, for each input frame,
 * the sample of each mapped input channel in mapping order.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends com.google.android.exoplayer2.audio.BaseAudioProcessor {

    public int[] mapping;

    public ChannelMappingAudioProcessor() {
    }


    @Override
    public final void queueInput(ByteBuffer input) {
        int[] channels = activeMapping;
        // Throws NullPointerException when no mapping is active.
        channels.getClass();
        int position = input.position();

        int limit = input.limit();
        // Output size is the frame count times the output frame size. 80 bytes of 4-channel input
        // are 10 frames, so mapping {2, 0} writes 40 bytes.
        int size = (limit - position) / (inputAudioFormat.bytesPerFrame * 1) * (outputAudioFormat.bytesPerFrame) ;
        ByteBuffer output = this.replaceOutputBuffer(size);

        while(position < limit) {
            int[] arr = channels;
            int count = channels.length;

            for(int index = 0; index < count; ++index) {
                int channel = arr[index];
                // Samples are 2 bytes, so channel c starts c * 2 bytes into the frame.
                output.putShort(input.getShort(position + channel * 2));
            }
            position += inputAudioFormat.bytesPerFrame * 1;
        }
        ((Buffer) input).position(limit);
        ((Buffer) output).flip();
    }

    @Override
    protected final AudioFormat onConfigure(AudioFormat format) throws UnhandledAudioFormatException {
        int[] pending = this.mapping;
        if (pending != null) {
            int encoding = format.encoding;
            int channelCount = format.channelCount;
            // Only 16-bit PCM is accepted; any other encoding throws.
            if (encoding == C.ENCODING_PCM_16BIT) {
                // A change is reported when the channel count differs or any entry is not its own
                // index. On stereo input, {1, 0} swaps the channels and yields a new format, while
                // {0, 1} returns NOT_SET.
                boolean changed = channelCount != pending.length;

                int index = 0;
                while(true) {
                    int[] current = this.mapping;
                    if (index >= current.length) {
                        if (changed) {
                            return new AudioFormat(format.sampleRate, current.length, 2);
                        }

                        return AudioFormat.NOT_SET;
                    }

                    int channel = current[index];
                    // Every mapped index must name an existing input channel.
                    if (channel >= channelCount) {
                        throw new UnhandledAudioFormatException(format);
                    }

                    changed |= channel != index;
                    ++index;
                }
            } else {
                throw new UnhandledAudioFormatException(format);
            }
        } else {
            return AudioFormat.NOT_SET;
        }
    }

    @Override
    protected final void onFlush() {
        // The pending mapping takes effect only here; onReset clears both.
        this.activeMapping = this.mapping;
    }

    @Override
    protected final void onReset() {
        this.activeMapping = null;
        this.mapping = null;
    }

    public int[] activeMapping;
}
