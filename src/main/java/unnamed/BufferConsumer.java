package unnamed;

import java.nio.ByteBuffer;

/**
 * An MP4 box of a given four-letter type (Mp4BoxFactory makes one for each type it has no own box
 * for) that takes in the box's content from a buffer.
 */
public abstract class BufferConsumer {
    public final String type;

    public BufferConsumer(String type) {
        this.type = type;
    }

    public abstract void consume(ByteBuffer content);
}
