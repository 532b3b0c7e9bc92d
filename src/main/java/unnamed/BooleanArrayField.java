/*
 * ASN.1 sequence whose conversions turn its elements into BER forms: an octet string made from its
 * octet parts, a bit string and a set. It writes itself as a constructed value with tag 48, the
 * SEQUENCE tag, and computes its encoded length from its elements.
 */
package unnamed;

import java.io.IOException;

public final class BooleanArrayField extends Asn1Sequence {
    public BooleanArrayField() {
    }

    public BooleanArrayField(Asn1Encodable asn1Encodable) {
        super(asn1Encodable);
    }

    public BooleanArrayField(AsnEncodeVector asnEncodeVector) {
        super(asnEncodeVector);
    }

    @Override
    public final Asn1Octets newBuilderForType() {
        Asn1Octets[] octets = toOctetParts();
        return new BerOctetString(BerOctetString.flatten(octets), octets);
    }

    @Override
    public final BitStringBase newBuilder() {
        return new BerBitString(toBitStringParts());
    }

    @Override
    public final Asn1Set newReader() {
        return new BerSet(false, this.elements);
    }

    @Override
    public final void encode(CharMatcher charMatcher, boolean z) throws IOException {
        charMatcher.writeConstructed(z, 48, this.elements);
    }

    @Override
    public final int encodedLength(boolean z) throws IOException {
        // The fixed overhead is 4 bytes when the tag is counted and 3 when it is not, and each
        // element adds its full encoded length; for example, two elements of 3 bytes each with the
        // tag give 4 + 6 = 10.
        int i = z ? 4 : 3;
        for (int i2 = 0; i2 < this.elements.length; i2++) {
            i += this.elements[i2].toPrimitive().encodedLength(true);
        }
        return i;
    }
}
