package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

/**
 * The radio player's audio tap: scales 16-bit PCM by gain (the channel's decibel setting as a
 * factor) and keeps the last second of sound, mixed to mono, in a 48000-entry ring for the waves
 * view. count is the sample rate, writePos the number of mono samples written so far; readers
 * lock on buffer.
 */
public final class EventCollector extends BaseAudioProcessor {
    public final float[] buffer = new float[48000];
    public volatile float gain = 1.0F;
    public volatile int count;
    public long writePos;
    public int channels;

    @Override
    protected AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        this.channels = inputAudioFormat.channelCount;
        this.count = inputAudioFormat.sampleRate;
        return inputAudioFormat;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int remaining = inputBuffer.remaining();
        if (remaining == 0) {
            return;
        }
        ByteBuffer output = replaceOutputBuffer(remaining);
        int channels = Math.max(1, this.channels);
        float gain = this.gain;
        synchronized (this.buffer) {
            while (inputBuffer.remaining() >= 2 * channels) {
                float mono = 0.0F;
                for (int i = 0; i < channels; i++) {
                    int scaled = Math.round(inputBuffer.getShort() * gain);
                    short sample = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, scaled));
                    output.putShort(sample);
                    mono += sample / 32768.0F;
                }
                this.buffer[(int) (this.writePos % this.buffer.length)] = mono / channels;
                this.writePos++;
            }
        }
        // A trailing partial frame is passed on untouched.
        output.put(inputBuffer);
        output.flip();
    }

    @Override
    protected void onReset() {
        synchronized (this.buffer) {
            this.writePos = 0;
            this.count = 0;
        }
    }
}
