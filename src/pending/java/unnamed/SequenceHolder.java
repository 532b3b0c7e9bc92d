/*
 * Two-element ASN.1 sequence of a version integer and key data. One constructor parses an existing
 * sequence by position, the other builds version 0 around the given key data, and toASN1Primitive
 * encodes both back as a DER sequence.
 */
package unnamed;

public final class SequenceHolder extends Asn1Object {

    public final Asn1Int versionNumber;

    public final KeyData keyData;

    public SequenceHolder(Asn1Sequence sequence) {
        this.versionNumber = Asn1Int.getInstance(sequence.getObjectAt(0));
        this.keyData = KeyData.getInstance(sequence.getObjectAt(1));
    }

    @Override
    public final AsnObject toASN1Primitive() {
        AsnEncodeVector asnEncodeVector = new AsnEncodeVector();
        asnEncodeVector.add(this.versionNumber);
        asnEncodeVector.add(this.keyData);
        return new DerSequence(asnEncodeVector);
    }

    public SequenceHolder(KeyData keyData) {
        this.versionNumber = new Asn1Int(0L);
        this.keyData = keyData;
    }

    public static final SequenceHolder getInstance(Object obj) {
        if (obj instanceof SequenceHolder) {
            return (SequenceHolder) obj;
        }
        // Existing instances are returned as they are and null gives null. Anything else is parsed
        // as a sequence.
        return obj != null ? new SequenceHolder(Asn1Sequence.getInstance(obj)) : null;
    }
}
