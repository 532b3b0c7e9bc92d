package unnamed;

import java.io.InputStream;

/** Opens stored MessagePack data (the guide days, the caches) for reading. */
public final class ByteCodec {
    public static final ByteCodec INSTANCE = new ByteCodec();
    public static final ByteCodec instance = INSTANCE;
    public static final ByteCodec codec = INSTANCE;

    private ByteCodec() {
    }

    public ByteSource2 decode(byte[] data) {
        return new ByteSource2(data);
    }

    public ByteSource2 read(byte[] data) {
        return new ByteSource2(data);
    }

    public ByteSource2 decode(InputStream input) {
        return new ByteSource2(input);
    }

    public ByteSource2 open(InputStream input) {
        return new ByteSource2(input);
    }
}
