package unnamed;

import java.io.IOException;

/**
 * A BIT STRING in BER form: made of parts (the bit strings a BER sequence holds), it is written
 * constructed in indefinite-length form (tag 0x23, 0x80, each part, end-of-contents). Its contents
 * are the parts' bits joined; only the last part may leave bits unused.
 */
public class BerBitString extends BitStringBase {
    public final BitStringBase[] elements;

    public BerBitString(BitStringBase[] elements) {
        super(flatten(elements));
        this.elements = elements;
    }

    /** The contents (unused-bit count, then the octets) of the parts joined. */
    public static byte[] flatten(BitStringBase[] parts) {
        int count = parts.length;
        if (count == 0) {
            return new byte[]{0};
        }
        if (count == 1) {
            return parts[0].contents;
        }
        int last = count - 1;
        int total = 0;
        for (int i = 0; i < last; i++) {
            byte[] contents = parts[i].contents;
            if (contents[0] != 0) {
                throw new IllegalArgumentException("only the last nested bitstring can have padding");
            }
            total += contents.length - 1;
        }
        byte[] lastContents = parts[last].contents;
        total += lastContents.length;
        byte[] joined = new byte[total];
        joined[0] = lastContents[0];
        int pos = 1;
        for (BitStringBase part : parts) {
            int length = part.contents.length - 1;
            System.arraycopy(part.contents, 1, joined, pos, length);
            pos += length;
        }
        return joined;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public void encode(CharMatcher out, boolean withTag) throws IOException {
        out.writeConstructed(withTag, 0x23, elements);
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        int length = withTag ? 4 : 3;
        for (BitStringBase element : elements) {
            length += element.encodedLength(true);
        }
        return length;
    }
}
