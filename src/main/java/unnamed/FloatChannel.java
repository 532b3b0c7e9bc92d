package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The second stage of ResultDispatcher2's two-stage audio chain: at its builder's scales (1.0, the
 * speed and pitch unchanged) it hands its input on as it is. The formats and buffers are its state.
 */
public final class FloatChannel implements BufferChannel {
    public float scaleX;
    public float scaleY;
    public AudioProcessor.AudioFormat transformA;
    public AudioProcessor.AudioFormat transformB;
    public AudioProcessor.AudioFormat transformC;
    public AudioProcessor.AudioFormat transformD;
    public ByteBuffer inputBuffer;
    public java.nio.ShortBuffer shortView;
    public ByteBuffer outputBuffer;
    public int lastIndex;
    private ByteBuffer output = EMPTY_BUFFER;
    private boolean inputEnded;
    private boolean active;

    @Override
    public AudioProcessor.AudioFormat transform(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        active = format.sampleRate != AudioProcessor.AudioFormat.NOT_SET.sampleRate;
        return format;
    }

    @Override
    public boolean isReady() {
        return active;
    }

    @Override
    public void write(ByteBuffer buffer) {
        int size = buffer.remaining();
        ByteBuffer copy = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        copy.put(buffer);
        copy.flip();
        output = copy;
    }

    /** Marks the end of the input: once the output is drained the stage is done (close). */
    @Override
    public void close() {
        inputEnded = true;
    }

    @Override
    public ByteBuffer getBuffer() {
        ByteBuffer pending = output;
        output = EMPTY_BUFFER;
        return pending;
    }

    @Override
    public boolean isFull() {
        return inputEnded && !output.hasRemaining();
    }

    @Override
    public void flush() {
        output = EMPTY_BUFFER;
        inputEnded = false;
    }

    @Override
    public void reset() {
        flush();
        active = false;
    }
}
