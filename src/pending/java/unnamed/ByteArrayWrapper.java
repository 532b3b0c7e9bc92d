/*
 * Wraps a byte array as a primitive ASN.1 object whose equality and hash depend only on the bytes.
 * Encoding and length calculation delegate to CharMatcher.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class ByteArrayWrapper extends AsnObject {
    static {
        // Registers a factory keyed by 0 and this class that turns parsed octet strings into
        // DerByteArrayWrapper instances.
        new AsnTypeFactory(0, ByteArrayWrapper.class) {
            @Override
            public final AsnObject fromOctetString(final DerOctetTagged derOctetString) {
                return new DerByteArrayWrapper(derOctetString.octets);
            }
        };
    }

    public final byte[] contents;

    public ByteArrayWrapper(final byte[] bytes) {
        if (bytes == null) {
            DispatchAdapter.throwNull("'contents' cannot be null");
            throw null;
        }
        // The caller's array is stored as is. Changing it later changes hashCode and equality for
        // this object.
        this.contents = bytes;
    }

    @Override
    public final int hashCode() {
        return ByteArrayUtils.hash(this.contents);
    }

    @Override
    public final boolean asn1Equals(final AsnObject other) {
        return other instanceof ByteArrayWrapper && Arrays.equals(this.contents, ((ByteArrayWrapper)other).contents);
    }

    @Override
    public final void encode(final CharMatcher output, final boolean withTag) throws IOException {
        // The bytes are written out directly with the code 25. withTag controls whether the tag is
        // emitted.
        output.writeEncoded(this.contents, 25, withTag);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(final boolean withTag) {
        // Must stay in step with encode: both derive from contents and withTag, so a length change
        // here needs the same change there.
        return CharMatcher.lengthOfEncoding(this.contents.length, withTag);
    }
}
