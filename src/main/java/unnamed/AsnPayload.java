package unnamed;

/**
 * The digest algorithm that SequenceRecord (the tree parameters of an XMSS key: version 0, the tree
 * height, the tree digest) holds third: an algorithm identifier, kept as the sequence it was read from
 * and written back as it is.
 */
public final class AsnPayload extends Asn1Object {
    public final Asn1Sequence sequence;

    public AsnPayload(Asn1Sequence sequence) {
        this.sequence = sequence;
    }

    public static AsnPayload getInstance(Object obj) {
        if (obj instanceof AsnPayload) {
            return (AsnPayload) obj;
        }
        return obj != null ? new AsnPayload(Asn1Sequence.getInstance(obj)) : null;
    }

    @Override
    public final AsnObject toAsnObject() {
        return sequence;
    }
}
