package unnamed;

import java.nio.ByteBuffer;

public final class HashUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    public static int updateHash(int hash, int offset, byte[] bytes, int length) {
        for (int index = offset; index < offset + length; index++) {
            hash = (hash * 31) + bytes[index];
        }
        return hash;
    }
}
