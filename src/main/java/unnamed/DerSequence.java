/*
 * A DER SEQUENCE built from nothing, one element, an array or a vector. Its conversions flatten
 * the parts into a single octet string or bit string.
 */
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
    public Asn1Octets newBuilderForType() {
        // The octet-string parts are joined into one array before wrapping.
        return new DerOctetTagged(BerOctetString.flatten(toOctetParts()));
    }

    @Override
    public BitStringBase newBuilder() {
        return new BitStringValue(BerBitString.flatten(toBitStringParts()));
    }

    /** Unsorted, as the elements stand: a definite-length set. */
    @Override
    public Asn1Set newReader() {
        return new DlSet(false, elements);
    }

    @Override
    public AsnObject toDlObject() {
        // DER already meets DL's rules, so the sequence is returned as is.
        return this;
    }
}
