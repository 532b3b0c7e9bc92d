package unnamed;

import java.util.Arrays;

/**
 * An ASN.1 BIT STRING (universal tag 3). Its contents are the encoded body: the count of unused
 * bits in the last octet, then the octets. Unused bits do not count for equality or hashing.
 */
public abstract class BitStringBase extends AsnObject {
    public final byte[] contents;

    public BitStringBase(byte[] contents) {
        if (contents == null) {
            throw new NullPointerException("'contents' cannot be null");
        }
        this.contents = contents;
    }

    /** The last octet with its unused bits cleared. */
    private static byte lastOctet(byte[] contents) {
        int padBits = contents[0] & 0xFF;
        return (byte) (contents[contents.length - 1] & (0xFF << padBits));
    }

    @Override
    public int hashCode() {
        if (contents.length < 2) {
            return 1;
        }
        int last = contents.length - 1;
        int hash = Arrays.hashCode(Arrays.copyOf(contents, last));
        return hash * 257 ^ lastOctet(contents);
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        if (!(other instanceof BitStringBase)) {
            return false;
        }
        byte[] those = ((BitStringBase) other).contents;
        int length = contents.length;
        if (those.length != length) {
            return false;
        }
        if (length == 1) {
            return true;
        }
        int last = length - 1;
        for (int i = 0; i < last; i++) {
            if (contents[i] != those[i]) {
                return false;
            }
        }
        return lastOctet(contents) == lastOctet(those);
    }
}
