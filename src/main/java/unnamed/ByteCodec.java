/*
 * Hands out CacheUnpacker readers over a byte array or an input stream. The class has no fields,
 * so INSTANCE, instance and codec name one shared object.
 */
package unnamed;

import java.io.InputStream;

/** Opens stored MessagePack data (the guide days, the caches) for reading. */
public final class ByteCodec {
    public static final ByteCodec INSTANCE = new ByteCodec();
    public static final ByteCodec instance = INSTANCE;
    public static final ByteCodec codec = INSTANCE;

    private ByteCodec() {
    }

    /**
     * decode and read over bytes do the same thing, as do decode and open over streams; each call
     * builds a new unpacker.
     */
    public CacheUnpacker decode(byte[] data) {
        return new CacheUnpacker(data);
    }

    public CacheUnpacker read(byte[] data) {
        return new CacheUnpacker(data);
    }

    public CacheUnpacker decode(InputStream input) {
        return new CacheUnpacker(input);
    }

    public CacheUnpacker open(InputStream input) {
        return new CacheUnpacker(input);
    }
}
