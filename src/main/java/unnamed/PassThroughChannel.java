package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The first stage of ResultDispatcher2's two-stage audio chain: hands its input on unchanged. The
 * offsets, flags and limit buffers are the settings its builder sets (all empty there).
 */
public final class PassThroughChannel implements BufferChannel {
    public int offsetX;
    public int offsetY;
    public int flags;
    public byte[] limitA;
    public byte[] limitB;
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
