/*
 * Holds key parameters, a sample format variant, a 16-byte IV and key bytes, and converts them to
 * and from a byte form. parse reads two int ids, the IV, and a key whose length comes from the
 * parameters. getEncoded writes the same four parts in that order. Equality and hashing cover all
 * four parts and compare the arrays by content.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class SerializedKey extends AbstractFilterBase {
    public final byte[] iv;
    public final KeyParameters params;
    public final byte[] key;
    public final SampleFormat variant;

    public SerializedKey(KeyParameters params, SampleFormat variant,
                         byte[] key, byte[] iv) {
        super(false);
        this.params = params;
        this.variant = variant;
        this.iv = ByteArrayUtils.copyOf(iv);
        this.key = ByteArrayUtils.copyOf(key);
    }

    /**
     * Accepts an existing SerializedKey as is, a DataInputStream, a byte array or any other
     * InputStream; for anything else the object is reported and null is returned.
     */
    public static SerializedKey parse(Object obj) throws IOException {
        if (obj instanceof SerializedKey) {
            return (SerializedKey) obj;
        }

        // This check must come before the InputStream one, because a DataInputStream is also an
        // InputStream and would otherwise be read to its end and parsed again.
        if (obj instanceof DataInputStream) {
            DataInputStream stream = (DataInputStream) obj;

            int paramsId = stream.readInt();
            KeyParameters params = KeyParameters.byId.get(paramsId);

            int variantId = stream.readInt();
            SampleFormat variant = SampleFormat.byId.get(variantId);

            byte[] iv = new byte[16];
            // readFully throws EOFException when fewer bytes remain than the array needs.
            stream.readFully(iv);

            // The key length depends on the parameters read above; for example, a keySize of 32
            // reads 32 bytes after the IV.
            byte[] key = new byte[params.keySize];
            stream.readFully(key);

            return new SerializedKey(params, variant, key, iv);
        }

        if (obj instanceof byte[]) {
            DataInputStream in = null;
            try {
                in = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                // The recursive call takes the DataInputStream branch, and the finally block
                // closes the wrapper whether parsing succeeds or throws.
                return SerializedKey.parse(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }

        if (obj instanceof InputStream) {
            // All bytes are read first and then parsed through the byte-array branch.
            byte[] data = Assertions.readAllBytes(((InputStream) obj));
            return SerializedKey.parse(data);
        }

        Reporter.report(obj, "cannot parse ");
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SerializedKey other = (SerializedKey) o;
        if (!this.params.equals(other.params)) {
            return false;
        }
        if (!this.variant.equals(other.variant)) {
            return false;
        }
        if (!Arrays.equals(this.iv, other.iv)) {
            return false;
        }
        return Arrays.equals(this.key, other.key);
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        ItemCallback writer = new ItemCallback(2);
        writer.writeId(this.params.id);
        writer.writeId(this.variant.id);
        writer.writeBytes(this.iv);
        writer.writeBytes(this.key);
        return ((ByteArrayOutputStream) writer.buffer).toByteArray();
    }

    @Override
    public final int hashCode() {
        // Combines the four parts with the factor 31 in field order: params, variant, IV, key.
        int hashCode = ((this.params.hashCode() * 31) + this.variant.hashCode()) * 31;
        int hashOf = (hashCode + ByteArrayUtils.hashOf(this.iv)) * 31;
        return hashOf + ByteArrayUtils.hashOf(this.key);
    }
}
