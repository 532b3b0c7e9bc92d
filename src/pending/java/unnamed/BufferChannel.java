package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface BufferChannel {

    /**
     * One static zero-capacity direct buffer in native byte order, shared by every caller.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    void close();

    void flush();

    tg7 transform(tg7 format) throws kh7;

    void reset();

    void write(ByteBuffer buffer);

    boolean isReady();

    boolean isFull();

    ByteBuffer getBuffer();
}
