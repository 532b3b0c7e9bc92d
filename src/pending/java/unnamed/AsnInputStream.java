package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads DER/BER encoded ASN.1 objects (tag, definite length, contents) from a byte array.
 * Known universal types become their object classes; a SEQUENCE is read element by element.
 */
public class AsnInputStream extends ByteArrayInputStream {
    private static final int TAG_INTEGER = 2;
    private static final int TAG_OCTET_STRING = 4;
    private static final int TAG_NULL = 5;
    private static final int TAG_SEQUENCE = 16;
    private static final int TAG_UTC_TIME = 23;
    private static final int FLAG_CONSTRUCTED = 0x20;

    public AsnInputStream(byte[] bytes) {
        super(bytes);
    }

    /**
     * Reads the next object, or returns null when the stream is at its end.
     */
    public AsnObject readObject() throws IOException {
        int tag = read();
        if (tag < 0) {
            return null;
        }
        if (tag == 0) {
            throw new IOException("unexpected end-of-contents marker");
        }
        int tagNumber = tag & 0x1f;
        if (tagNumber == 0x1f) {
            tagNumber = readTagNumber();
        }
        int length = readLength();
        if (length > available()) {
            throw new IOException("corrupted stream - out of bounds length found: " + length + " >= " + available());
        }
        byte[] contents = new byte[length];
        if (length > 0) {
            read(contents, 0, length);
        }
        boolean constructed = (tag & FLAG_CONSTRUCTED) != 0;
        if ((tag & 0xc0) != 0) {
            throw new IOException("unsupported tag class in stream: " + tag);
        }
        return buildObject(tagNumber, constructed, contents);
    }

    private int readTagNumber() throws IOException {
        int tagNumber = 0;
        int b = read();
        if ((b & 0x7f) == 0) {
            throw new IOException("corrupted stream - invalid high tag number found");
        }
        while (b >= 0 && (b & 0x80) != 0) {
            tagNumber |= b & 0x7f;
            tagNumber <<= 7;
            b = read();
        }
        if (b < 0) {
            throw new IOException("EOF found inside tag value.");
        }
        return tagNumber | (b & 0x7f);
    }

    private int readLength() throws IOException {
        int length = read();
        if (length < 0) {
            throw new IOException("EOF found when length expected");
        }
        if (length == 0x80) {
            throw new IOException("indefinite-length encoding not supported");
        }
        if (length > 0x7f) {
            int size = length & 0x7f;
            if (size > 4) {
                throw new IOException("DER length more than 4 bytes: " + size);
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                int next = read();
                if (next < 0) {
                    throw new IOException("EOF found reading length");
                }
                length = (length << 8) + next;
            }
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
        }
        return length;
    }

    private static AsnObject buildObject(int tagNumber, boolean constructed, byte[] contents) throws IOException {
        if (constructed) {
            if (tagNumber != TAG_SEQUENCE) {
                throw new IOException("unknown constructed tag " + tagNumber + " encountered");
            }
            AsnEncodeVector vector = new AsnEncodeVector();
            AsnInputStream inner = new AsnInputStream(contents);
            AsnObject element;
            while ((element = inner.readObject()) != null) {
                vector.add(element);
            }
            return new DerSequence(vector);
        }
        switch (tagNumber) {
            case TAG_INTEGER:
                try {
                    return new Asn1Integer(contents);
                } catch (IllegalArgumentException e) {
                    throw new IOException(e.getMessage(), e);
                }
            case TAG_OCTET_STRING:
                return new DerOctetTagged(contents);
            case TAG_NULL:
                if (contents.length != 0) {
                    throw new IOException("malformed NULL encoding encountered");
                }
                return NullValue.INSTANCE;
            case TAG_UTC_TIME:
                return new UtcTimeValue(contents);
            default:
                throw new IOException("unknown tag " + tagNumber + " encountered");
        }
    }
}
