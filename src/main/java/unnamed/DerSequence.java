package unnamed;

/**
 * A SEQUENCE written in DER form.
 */
public class DerSequence extends Asn1Sequence {
    public DerSequence() {
        super();
    }

    public DerSequence(Asn1Encodable element) {
        super(element);
    }

    public DerSequence(Asn1Encodable[] elements) {
        super(elements);
    }

    public DerSequence(AsnEncodeVector vector) {
        super(vector);
    }

    @Override
    public AsnObject toDlObject() {
        return this;
    }
}
