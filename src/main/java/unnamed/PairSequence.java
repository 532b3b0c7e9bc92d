/*
 * ASN.1 structure of exactly two elements, an identifier followed by a bit string that holds an
 * encoded body. It is built from parts or parsed from a sequence by getInstance, written back as a
 * DER sequence, and getBodyPrimitive parses the bit string's bytes back into an object.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class PairSequence extends Asn1Object {
    public AsnIdentifier first;
    public BitStringBase second;

    public PairSequence(AsnIdentifier type, Asn1Object content) throws IOException {
        AsnObject encoded = content.toAsnObject();
        this.second = new BitStringValue(encoded.getEncoded(), 0);
        this.first = type;
    }

    public PairSequence(AsnIdentifier type, byte[] rawContent) {
        this.second = new BitStringValue(rawContent, 0);
        this.first = type;
    }

    /**
     * Returns the same object if it already is a PairSequence and null for null; anything else
     * must parse as a sequence of exactly 2 elements, otherwise Format4.badSize is called and null
     * returned.
     */
    public static PairSequence getInstance(Object object) {
        if (object instanceof PairSequence) {
            return (PairSequence) object;
        } else if (object != null) {
            Asn1Sequence sequence = Asn1Sequence.getInstance(object);
            PairSequence result = new PairSequence();
            if (sequence.size() == 2) {
                Enumeration values = sequence.getObjects();
                result.first = AsnIdentifier.getInstance(values.nextElement());
                result.second = BitStringBase.getInstance(values.nextElement());
                return result;
            } else {
                Format4.badSize(sequence.size(), "Bad sequence size: ");
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final AsnObject toAsnObject() {
        // The element order, first then second, must match the order getInstance reads them in.
        AsnEncodeVector encodables = new AsnEncodeVector(2);
        encodables.add(this.first);
        encodables.add(this.second);
        return new DerSequence(encodables);
    }

    public final AsnObject getBodyPrimitive() throws IOException {
        byte[] bytes = this.second.getOctets();
        return AsnObject.fromBytes(bytes);
    }

    public PairSequence() {
    }
}
