/*
 * Represents an ASN.1 SEQUENCE in its definite-length form and caches the total length of its
 * encoded elements so length queries and writing reuse it. getSize and the small-sequence path of
 * writeTo both fill cachedSize, after which the elements are treated as fixed.
 */
package unnamed;

import java.io.IOException;

public final class PackedIntList extends Asn1Sequence {
    // encoded body length, -1 until computed
    public int cachedSize;

    public PackedIntList(Asn1Encodable obj) {
        super(obj);
        this.cachedSize = -1;
    }

    public PackedIntList(Asn1Encodable[] asn1EncodableArr) {
        super(asn1EncodableArr);
        this.cachedSize = -1;
    }

    public PackedIntList(AsnEncodeVector asnEncodeVector) {
        super(asnEncodeVector);
        this.cachedSize = -1;
    }

    public PackedIntList() {
        this.cachedSize = -1;
    }

    /**
     * Sums each element's encoded length in definite-length form on the first call only; later
     * calls return the cached total, so elements changed afterwards are not recounted.
     */
    public final int getSize() throws IOException {
        if (this.cachedSize < 0) {
            int size = this.elements.length;
            int totalSize = 0;
            for (int i = 0; i < size; i++) {
                totalSize += this.elements[i].toAsnObject().toDlObject().encodedLength(true);
            }
            this.cachedSize = totalSize;
        }
        return this.cachedSize;
    }

    @Override
    public final Encoder newEncoder() {
        return new BitStringValue(BitStrings.flatten(getEncodedBytes()));
    }

    @Override
    public final Asn1Octets newReader() {
        return new DerOctetTagged(Encodings.toOctets(getOctets()), 0);
    }

    @Override
    public final AsnObject toDlObject() {
        // Already in definite-length form, so no conversion is needed.
        return this;
    }

    @Override
    public final Wrapper newWrapper() {
        return new PackedIntListReader(this.elements);
    }

    @Override
    public final void writeTo(CharMatcher abstractWriter, boolean z) throws IOException {
        // Tag 48 is 0x30, the constructed SEQUENCE tag.
        abstractWriter.writeTag(48, z);
        EncodeStream stream = abstractWriter.getStream();
        int length = this.elements.length;
        // small sequences: convert each element once and cache the body length
        if (this.cachedSize < 0 && length <= 16) {
            AsnObject[] asnObjectArr = new AsnObject[length];
            int i = 0;
            for (int i2 = 0; i2 < length; i2++) {
                AsnObject asnObject = this.elements[i2].toAsnObject().toDlObject();
                asnObjectArr[i2] = asnObject;
                i += asnObject.encodedLength(true);
            }
            this.cachedSize = i;
            abstractWriter.writeLength(i);
            // Writes the objects converted above, so each element is converted only once on this
            // path.
            for (int i3 = 0; i3 < length; i3++) {
                stream.writeObject(asnObjectArr[i3]);
            }
            return;
        }
        // Used for more than 16 elements or once a size is cached: the length comes from getSize
        // and each element is written from its toAsnObject form.
        abstractWriter.writeLength(getSize());
        for (int i4 = 0; i4 < length; i4++) {
            stream.writeObject(this.elements[i4].toAsnObject());
        }
    }

    @Override
    public final int encodedLength(boolean z) throws IOException {
        // The full length is derived from the cached body size, so the first call may trigger the
        // element summing in getSize.
        return CharMatcher.getEncodedLength(getSize(), z);
    }
}
