package unnamed;

import java.io.IOException;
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

    /** The body of a bit string of data whose last octet has padBits unused bits. */
    public static byte[] withPadBits(byte[] data, int padBits) {
        if (data == null) {
            throw new NullPointerException("'data' cannot be null");
        }
        if (data.length == 0 && padBits != 0) {
            throw new IllegalArgumentException("zero length data with non-zero pad bits");
        }
        if (padBits > 7 || padBits < 0) {
            throw new IllegalArgumentException("pad bits cannot be greater than 7 or less than 0");
        }
        byte[] contents = new byte[data.length + 1];
        contents[0] = (byte) padBits;
        System.arraycopy(data, 0, contents, 1, data.length);
        return contents;
    }

    /** The bit string itself, the bit string form of an encodable, or the one parsed from DER bytes. */
    public static BitStringBase getInstance(Object obj) {
        if (obj == null || obj instanceof BitStringBase) {
            return (BitStringBase) obj;
        }
        if (obj instanceof byte[]) {
            try {
                return getInstance(AsnObject.fromBytes((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct BIT STRING from byte[]: " + e.getMessage());
            }
        }
        if (obj instanceof Asn1Encodable) {
            AsnObject primitive = ((Asn1Encodable) obj).toDerObject();
            if (primitive instanceof BitStringBase) {
                return (BitStringBase) primitive;
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /** The octets, when the bit string fills whole octets (no unused bits). */
    public byte[] getOctets() {
        if (contents[0] != 0) {
            throw new IllegalStateException("attempt to get non-octet aligned data from BIT STRING");
        }
        return Arrays.copyOfRange(contents, 1, contents.length);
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
