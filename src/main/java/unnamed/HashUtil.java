package unnamed;

import java.nio.ByteBuffer;

public final class HashUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    /** MurmurHash3 (x86, 32 bits, seed 0) of the string's UTF-8 bytes: the word hash of content fingerprints. */
    public static int murmurHash(String str) {
        return com.google.common.hash.Hashing.murmur3_32_fixed().hashString(str, java.nio.charset.StandardCharsets.UTF_8).asInt();
    }

    public static int updateHash(int hash, int offset, byte[] bytes, int length) {
        for (int index = offset; index < offset + length; index++) {
            hash = (hash * 31) + bytes[index];
        }
        return hash;
    }
}
