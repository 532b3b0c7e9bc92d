package unnamed;

/**
 * An algorithm identifier (after BouncyCastle's AlgorithmIdentifier), the first element of the
 * public key info PairSequence: the algorithm's object identifier and its optional parameters
 * (KeyFactoryImpl reads the parameters as second). The tree has no object identifier type, so the
 * identifier is kept as the ASN.1 object it was read as.
 */
public final class AsnIdentifier extends Asn1Object {
    public final Asn1Encodable first;
    public final Asn1Encodable second;

    public AsnIdentifier(Asn1Encodable algorithm, Asn1Encodable parameters) {
        this.first = algorithm;
        this.second = parameters;
    }

    public static AsnIdentifier getInstance(Object obj) {
        if (obj instanceof AsnIdentifier) {
            return (AsnIdentifier) obj;
        }
        if (obj == null) {
            return null;
        }
        Asn1Sequence sequence = Asn1Sequence.getInstance(obj);
        if (sequence.size() < 1 || sequence.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        return new AsnIdentifier(sequence.getObjectAt(0), sequence.size() == 2 ? sequence.getObjectAt(1) : null);
    }

    @Override
    public final AsnObject toAsnObject() {
        AsnEncodeVector vector = new AsnEncodeVector(2);
        vector.add(this.first);
        if (this.second != null) {
            vector.add(this.second);
        }
        return new DerSequence(vector);
    }
}
