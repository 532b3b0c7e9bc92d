/*
 * Holds an ASN.1 INTEGER as two's complement big-endian bytes. It can be built from a long, a
 * BigInteger, raw content bytes, or any object that getInstance can trace to an integer. The value
 * is decoded from those bytes again on each read, as a BigInteger, int or long. Equality and
 * hashing go by the stored bytes, and encoding hands them to CharMatcher under universal tag 2.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * An ASN.1 INTEGER (universal tag 2), kept as its two's complement big-endian bytes.
 */
public class Asn1Integer extends AsnObject {
    /**
     * Never empty: BigInteger.toByteArray always gives at least one byte, and the byte[]
     * constructor rejects an empty array.
     */
    public final byte[] bytes;

    public Asn1Integer(long value) {
        this(BigInteger.valueOf(value));
    }

    public Asn1Integer(BigInteger value) {
        // toByteArray gives the shortest two's complement form: 127 gives {0x7F}, 128 gives {0x00,
        // 0x80} and -1 gives {0xFF}.
        this.bytes = value.toByteArray();
    }

    public Asn1Integer(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            throw new IllegalArgumentException("malformed integer");
        }
        // Cloned, so later changes to the caller's array don't change this value.
        this.bytes = bytes.clone();
    }

    public static Asn1Integer getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Integer) {
            return (Asn1Integer) obj;
        }
        if (obj instanceof byte[]) {
            try {
                // Parses the DER bytes and runs the result through these checks again, so bytes
                // that hold any other type reach the exception below.
                return getInstance(AsnObject.fromBytes((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("encoding error in getInstance: " + e.getMessage());
            }
        }
        if (obj instanceof Asn1Encodable) {
            AsnObject primitive = ((Asn1Encodable) obj).toDerObject();
            if (primitive instanceof Asn1Integer) {
                return (Asn1Integer) primitive;
            }
        }
        // obj is never null here, since null was returned at the top.
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public BigInteger getValue() {
        // The sign comes from the top bit of the first byte, so {0x80} reads as -128.
        return new BigInteger(bytes);
    }

    public boolean hasValue(int value) {
        return getValue().equals(BigInteger.valueOf(value));
    }

    public int intValue() {
        // intValueExact throws ArithmeticException when the value doesn't fit in an int, instead
        // of cutting off high bits; longValue does the same for long.
        return getValue().intValueExact();
    }

    public long longValue() {
        return getValue().longValueExact();
    }

    @Override
    public int hashCode() {
        // Hashes the stored bytes, in step with asn1Equals, which compares the same bytes one by
        // one.
        return Arrays.hashCode(bytes);
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        return other instanceof Asn1Integer && Arrays.equals(bytes, ((Asn1Integer) other).bytes);
    }

    @Override
    public void encode(CharMatcher out, boolean withTag) throws IOException {
        out.writeEncoded(bytes, 2, withTag);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) {
        // The content length is the byte count; CharMatcher adds the header when withTag asks for
        // it.
        return CharMatcher.lengthOfEncoding(bytes.length, withTag);
    }

    @Override
    public String toString() {
        return getValue().toString();
    }
}
