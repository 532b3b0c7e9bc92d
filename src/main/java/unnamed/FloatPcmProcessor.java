/*
 * ExoPlayer audio processor that converts 24-bit and 32-bit integer PCM into 32-bit float PCM.
 * onConfigure accepts only those two encodings and float. For float input it returns NOT_SET, so
 * the processor stays inactive and the audio passes through unchanged. queueInput converts each
 * input buffer into a newly sized output buffer.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import java.nio.ByteBuffer;


public final class FloatPcmProcessor extends com.google.android.exoplayer2.audio.BaseAudioProcessor {
    /**
     * Bit pattern of Float.NaN; a converted sample with this pattern is written as 0.0 instead.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public final void queueInput(ByteBuffer buffer) {
        int start = buffer.position();
        int end = buffer.limit();
        int size = end - start;
        ByteBuffer out;
        int bits;
        int outBits;
        float f;

        switch (inputAudioFormat.encoding) {
            case C.ENCODING_PCM_24BIT:
                // Every three input bytes become one four-byte float, so 6 bytes in give 2 samples
                // and 8 bytes out.
                int newSize = size / 3;
                out = this.replaceOutputBuffer(newSize * 4);
                int pos = start;
                while (pos < end) {
                    byte b0 = buffer.get(pos);
                    byte b1 = buffer.get(pos + 1);
                    // The little-endian bytes go into the top 24 bits of an int, so the 24-bit
                    // range spans the full int range before scaling.
                    int low = (b0 & 255) << 8 | (b1 & 255) << 16;
                    byte b2 = buffer.get(pos + 2);
                    int sample = low | (b2 & 255) << 24;

                    // Scaling by 1/(2^31 - 1) maps the int range to about [-1, 1]; the bytes 00 00
                    // 40 give 0x40000000, which becomes about 0.5.
                    f = (float) (sample * 4.656612875245797e-10);
                    bits = Float.floatToIntBits(f);
                    if(bits == NAN_BITS)
                    {
                        outBits = Float.floatToIntBits(0.0f);
                    }
                    else
                    {
                        outBits = bits;
                    }
                    out.putInt(outBits);
                    pos += 3;
                }
                break;
            case C.ENCODING_PCM_32BIT:
                out = this.replaceOutputBuffer(size);
                int pos2 = start;
                while (pos2 < end) {
                    byte b0 = buffer.get(pos2);
                    byte b1 = buffer.get(pos2 + 1);
                    // Four little-endian bytes form one signed int, so the output buffer is the
                    // same size as the input.
                    int sample = (b0 & 255) | (b1 & 255) << 8;
                    byte b2 = buffer.get(pos2 + 2);
                    sample |= (b2 & 255) << 16;
                    byte b3 = buffer.get(pos2 + 3);
                    sample |= (b3 & 255) << 24;
                    f = (float) (sample * 4.656612875245797e-10);
                    bits = Float.floatToIntBits(f);
                    if(bits == NAN_BITS)
                    {
                        outBits = Float.floatToIntBits(0.0f);
                    }
                    else
                    {
                        outBits = bits;
                    }
                    out.putInt(outBits);
                    pos2 += 4;
                }
                break;
            default:
                throw new IllegalStateException();
        }
        // Marks all the input as consumed; flip makes the written floats readable by the next
        // stage.
        buffer.position(buffer.limit());
        out.flip();
    }

    @Override
    protected final AudioFormat onConfigure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        int temp2 = audioFormat.encoding;
        if ((temp2 != C.ENCODING_PCM_24BIT) && (temp2 != C.ENCODING_PCM_32BIT) && (temp2 != C.ENCODING_PCM_FLOAT)) {
            throw new UnhandledAudioFormatException(audioFormat);
        }
        // Encoding 4 is C.ENCODING_PCM_FLOAT, so the output keeps the sample rate and channel
        // count but changes to float.
        if (temp2 != 4) {
            return new AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 4);
        }
        return AudioFormat.NOT_SET;
    }
}
