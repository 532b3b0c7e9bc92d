/*
 * Contract for a stage fed ByteBuffers through write and read back through getBuffer; transform
 * maps an input AudioFormat to another or throws UnhandledAudioFormatException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface BufferChannel {

    /**
     * Zero-capacity direct buffer in native byte order, shared by all implementers.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    void close();

    void flush();

    com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat transform(com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat format) throws com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;

    void reset();

    void write(ByteBuffer buffer);

    boolean isReady();

    boolean isFull();

    ByteBuffer getBuffer();
}
