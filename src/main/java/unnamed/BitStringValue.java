/*
 * ASN.1 bit-string value that writes its stored contents as a primitive element under universal
 * tag 3. Its toDlObject returns the object itself, since it is already in that form.
 */
package unnamed;

import java.io.IOException;

public final class BitStringValue
extends BitStringBase {
    public BitStringValue(byte[] array) {
        super(array);
    }

    /** The bit string of data whose last octet has padBits unused bits. */
    public BitStringValue(byte[] data, int padBits) {
        super(withPadBits(data, padBits));
    }

    @Override
    public final void encode(CharMatcher out, boolean withTag) throws IOException {
        out.writeEncoded(this.contents, 3, withTag);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // The length depends only on the content size, so it matches what encode writes for the
        // same withTag flag.
        return CharMatcher.lengthOfEncoding(this.contents.length, withTag);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final AsnObject toDlObject() {
        return this;
    }
}
