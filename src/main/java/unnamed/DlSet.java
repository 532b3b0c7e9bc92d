/*
 * Writes a SET in definite-length form. encodedLength sums each element's tagged DER length, and
 * CharMatcher.lengthOfEncoding adds the set's own header, with withTag passed on.
 */
package unnamed;

import java.io.IOException;

/**
 * A SET written in definite-length form, its elements in the order given.
 */
public class DlSet extends Asn1Set {
    public DlSet(boolean isSorted, Asn1Encodable[] elements) {
        super(isSorted, elements);
    }

    @Override
    public void encode(CharMatcher out, boolean withTag) throws IOException {
        out.writeDefinite(withTag, 49, elements);
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        int length = 0;
        for (Asn1Encodable element : elements) {
            // Each element counts with its own tag, because it is written tagged inside the set.
            length += element.toDerObject().encodedLength(true);
        }
        return CharMatcher.lengthOfEncoding(length, withTag);
    }
}
