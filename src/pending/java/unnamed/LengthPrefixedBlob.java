/*
 * Pairs a 32-bit integer header with a SerializedKey body and converts the pair to and from bytes.
 * parse accepts an existing instance, a DataInputStream, a byte array or any other InputStream.
 * Byte arrays and other streams all end up in the DataInputStream path, which reads a big-endian
 * int and then the key. getEncoded writes the header as four big-endian bytes followed by the
 * body's encoding, the same order parse reads them in. equals and hashCode both use the header and
 * the body.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthPrefixedBlob extends AbstractFilterBase {
    public final int header;
    public final SerializedKey body;

    public LengthPrefixedBlob(int header, SerializedKey body) {
        super(false);

        this.header = header;
        this.body = body;
    }

    public static LengthPrefixedBlob parse(Object data) throws IOException {
        if (data instanceof LengthPrefixedBlob) {
            return (LengthPrefixedBlob) data;
        }
        // This check must come before the InputStream one, since a DataInputStream is also an
        // InputStream and would otherwise be read fully and wrapped again.
        if (data instanceof DataInputStream) {
            return new LengthPrefixedBlob(
                    ((DataInputStream) data).readInt(),
                    SerializedKey.parse(data)
            );
        }
        if (data instanceof byte[]) {
            InputStream pipe = null;
            try {
                // Wrapping the array lets the DataInputStream branch do the real reading. The
                // finally block closes the wrapper whether parsing succeeds or throws.
                pipe = new DataInputStream(new ByteArrayInputStream((byte[]) data));

                return parse(pipe);
            } finally {
                if (pipe != null) {
                    pipe.close();
                }
            }
        }
        if (data instanceof InputStream) {
            // The stream's contents from readAll go back through parse, so a byte array result
            // ends up in the branch above.
            return parse(Assertions.readAll((InputStream) data));
        }
        // Any other type cannot be parsed.
        throw new IllegalArgumentException("cannot parse " + data);
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        // Vytvoríme výstupný stream, ktorý bude ukladať binárne dáta
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        // Zapíš 4 bajty header hodnoty v big-endian formáte
        byteStream.write((byte) (header >>> 24)); // Najvyšší bajt
        // For example, a header of 0x01020304 is written as the bytes 01 02 03 04.
        byteStream.write((byte) (header >>> 16));
        byteStream.write((byte) (header >>> 8));
        byteStream.write((byte) header); // Najnižší bajt

        // Získaj dáta z `body` a zapíš ich tiež do byteStream
        byte[] encodedBody = body.getEncoded();
        try {
            byteStream.write(encodedBody);
        } catch (Exception e) {
            // A write failure is turned into a runtime exception through DispatchAdapter; the
            // return null only runs if that call returns.
            DispatchAdapter.throwRuntime(e.getMessage(), e);
            return null;
        }

        // Vráti spojené dáta
        return byteStream.toByteArray();
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals, so equal blobs always get equal hash codes.
        return (31 * header) + body.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> clazz = obj.getClass();

            if (clazz == LengthPrefixedBlob.class) {
                LengthPrefixedBlob entry = (LengthPrefixedBlob) obj;

                if (header != entry.header) {
                    return false;
                }
                return body.equals(entry.body);
            }
        }
        return false;
    }
}
