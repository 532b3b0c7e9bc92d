package unnamed;

import java.io.IOException;

/**
 * An OCTET STRING in BER form: made of parts (the octet strings a BER sequence holds), it is
 * written constructed in indefinite-length form (tag 0x24, 0x80, each part, end-of-contents);
 * without parts it is written as a plain octet string. Its octets are the parts' octets joined.
 */
public class BerOctetString extends Asn1Octets {
    public final Asn1Octets[] elements;

    public BerOctetString(byte[] octets, Asn1Octets[] elements) {
        super(octets);
        this.elements = elements;
    }

    /** The parts' octets one after another. */
    public static byte[] flatten(Asn1Octets[] parts) {
        if (parts.length == 1) {
            return parts[0].octets;
        }
        int total = 0;
        for (Asn1Octets part : parts) {
            total += part.octets.length;
        }
        byte[] joined = new byte[total];
        int pos = 0;
        for (Asn1Octets part : parts) {
            System.arraycopy(part.octets, 0, joined, pos, part.octets.length);
            pos += part.octets.length;
        }
        return joined;
    }

    @Override
    public boolean isConstructed() {
        return elements != null;
    }

    @Override
    public void encode(CharMatcher out, boolean withTag) throws IOException {
        if (elements == null) {
            super.encode(out, withTag);
            return;
        }
        out.writeConstructed(withTag, 0x24, elements);
    }

    @Override
    public int encodedLength(boolean withTag) {
        if (elements == null) {
            return super.encodedLength(withTag);
        }
        int length = withTag ? 4 : 3;
        for (Asn1Octets element : elements) {
            length += element.encodedLength(true);
        }
        return length;
    }
}
