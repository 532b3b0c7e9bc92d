package unnamed;

import java.util.Arrays;

/**
 * A DER octet string over the bytes of {@code source} from {@code offset} on.
 */
public class DerOctetTagged extends Asn1Octets {
    public DerOctetTagged(byte[] source, int offset) {
        super(offset == 0 || source == null ? source : Arrays.copyOfRange(source, offset, source.length));
    }

    public DerOctetTagged(byte[] octets) {
        this(octets, 0);
    }
}
