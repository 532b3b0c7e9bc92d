/*
 * Holds two byte arrays and maps them to and from an ASN.1 sequence of version 0 followed by two
 * octet strings. One constructor reads that layout, the other takes the arrays directly, and
 * toDerObject writes the same layout back out.
 */
package unnamed;

public final class VersionedByteArrays extends Asn1Object {

    public final byte[] primaryBytes;
    public final byte[] secondaryBytes;

    public VersionedByteArrays(Asn1Sequence sequence) {
        Asn1Integer version = Asn1Integer.getInstance(sequence.getObjectAt(0));
        // Only version 0 is accepted; for any other version fail is called, and the throw that
        // follows ends construction if fail returns.
        if (version.hasValue(0)) {
            this.primaryBytes = ByteArrayUtils.copy(Asn1Octets.getInstance(sequence.getObjectAt(1)).octets);
            this.secondaryBytes = ByteArrayUtils.copy(Asn1Octets.getInstance(sequence.getObjectAt(2)).octets);
            return;
        }
        Preconditions4.fail("unknown version of sequence");
        throw null;
    }

    public VersionedByteArrays(byte[] bArr, byte[] bArr2) {
        this.primaryBytes = ByteArrayUtils.copy(bArr);
        this.secondaryBytes = ByteArrayUtils.copy(bArr2);
    }

    @Override
    public final AsnObject toDerObject() {
        AsnEncodeVector vector = new AsnEncodeVector();
        vector.add(new Asn1Integer(0L));
        vector.add(new DerOctetTagged(this.primaryBytes, 0));
        vector.add(new DerOctetTagged(this.secondaryBytes, 0));
        return new DerSequence(vector);
    }
}
