package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The DER output stream: writes tags, definite lengths and contents of ASN.1 objects.
 */
public class CharMatcher {
    private final OutputStream out;

    public CharMatcher(OutputStream out) {
        this.out = out;
    }

    /**
     * Bytes that the definite length of a body of the given size takes.
     */
    public static int lengthOfLength(int length) {
        if (length < 128) {
            return 1;
        }
        int bytes = 1;
        for (int rest = length; (rest >>>= 8) != 0; ) {
            bytes++;
        }
        return 1 + bytes;
    }

    public static int lengthOfEncoding(int contentLength, boolean withTag) {
        return (withTag ? 1 : 0) + lengthOfLength(contentLength) + contentLength;
    }

    public void write(int b) throws IOException {
        out.write(b);
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        out.write(bytes, offset, length);
    }

    public void writeTag(int tag, boolean withTag) throws IOException {
        if (withTag) {
            out.write(tag);
        }
    }

    public void writeLength(int length) throws IOException {
        if (length < 128) {
            out.write(length);
            return;
        }
        int size = lengthOfLength(length) - 1;
        out.write(0x80 | size);
        for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
            out.write(length >>> shift);
        }
    }

    public void writeEncoded(byte[] contents, int tag, boolean withTag) throws IOException {
        writeTag(tag, withTag);
        writeLength(contents.length);
        out.write(contents, 0, contents.length);
    }

    /**
     * Writes a constructed object in indefinite-length form (BER): the tag, the 0x80 length, each
     * element, then the two end-of-contents octets.
     */
    public void writeConstructed(boolean withTag, int tag, Asn1Encodable[] elements) throws IOException {
        writeTag(tag, withTag);
        out.write(0x80);
        for (Asn1Encodable element : elements) {
            writeObject(element.toDerObject());
        }
        out.write(0);
        out.write(0);
    }

    /**
     * Writes a constructed object in definite-length form: the tag, the summed length of the
     * elements, then each element.
     */
    public void writeDefinite(boolean withTag, int tag, Asn1Encodable[] elements) throws IOException {
        writeTag(tag, withTag);
        AsnObject[] primitives = new AsnObject[elements.length];
        int length = 0;
        for (int i = 0; i < elements.length; i++) {
            primitives[i] = elements[i].toDerObject();
            length += primitives[i].encodedLength(true);
        }
        writeLength(length);
        for (AsnObject primitive : primitives) {
            writeObject(primitive);
        }
    }

    public void writeObject(AsnObject obj) throws IOException {
        obj.encode(this, true);
    }

    public void flush() throws IOException {
        out.flush();
    }
}
