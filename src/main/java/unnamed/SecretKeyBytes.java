package unnamed;

import java.security.SecureRandom;

/** Secret key bytes kept in an immutable copy (after Tink's SecretBytes). */
public final class SecretKeyBytes {
    public final ByteSequence bytes;

    private SecretKeyBytes(byte[] value) {
        this.bytes = new LiteralByteString(value);
    }

    /** A copy of value. */
    public static SecretKeyBytes copyOf(byte[] value) {
        return new SecretKeyBytes(value.clone());
    }

    /** length fresh random bytes. */
    public static SecretKeyBytes random(int length) {
        byte[] value = new byte[length];
        new SecureRandom().nextBytes(value);
        return new SecretKeyBytes(value);
    }

    public int size() {
        return bytes.size();
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
