/*
 * Base for ASN.1 objects that are their own DER form. Subclasses supply equality, hashing,
 * encoding and length. The shared code parses one object from bytes, and routes equals through
 * asn1Equals after converting the other side with toDerObject.
 */
package unnamed;

import java.io.IOException;

public abstract class AsnObject extends Asn1Object {

    public static AsnObject fromBytes(byte[] bytes) throws IOException {
        AsnInputStream asnStream = new AsnInputStream(bytes);
        try {
            AsnObject obj = asnStream.readObject();
            // Any byte left after the first object makes the input invalid, so a call accepts
            // exactly one object.
            if (asnStream.available() != 0) {
                throw new IOException("Extra data detected in stream");
            }
            return obj;
        } catch (ClassCastException e) {
            // A ClassCastException from reading is turned into an IOException, so callers handle
            // one failure type.
            throw new IOException("cannot recognise object in stream");
        }
    }

    @Override
    public abstract int hashCode();

    public abstract boolean asn1Equals(AsnObject other);

    public abstract void encode(CharMatcher derOutputStream, boolean withTag) throws IOException;

    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean withTag) throws IOException;

    public final boolean isSameOrEqual(AsnObject other) {
        return this == other || asn1Equals(other);
    }

    @Override
    public final AsnObject toDerObject() {
        return this;
    }

    public AsnObject toDlObject() {
        return this;
    }

    public AsnObject toPrimitive() {
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o ||
                (o instanceof Asn1Encodable && asn1Equals(((Asn1Encodable) o).toDerObject()));
    }
}
