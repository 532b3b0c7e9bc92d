package unnamed;

import java.io.IOException;

/**
 * A SET written in indefinite-length form (BER), as the BER sequence (BooleanArrayField) turns
 * into a set: the tag, 0x80, each element, then two end-of-contents octets.
 */
public class BerSet extends Asn1Set {
    /** An empty set. */
    public BerSet() {
        super(false, new Asn1Encodable[0]);
    }

    public BerSet(boolean isSorted, Asn1Encodable[] elements) {
        super(isSorted, elements);
    }

    @Override
    public void encode(CharMatcher out, boolean withTag) throws IOException {
        out.writeConstructed(withTag, 49, elements);
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        int length = withTag ? 4 : 3;
        for (Asn1Encodable element : elements) {
            length += element.toPrimitive().encodedLength(true);
        }
        return length;
    }
}
