/*
 * Holds a parameter set and two byte arrays. The parser accepts an existing instance, a
 * DataInputStream, a byte array or an InputStream. getEncoded writes the same layout back: a
 * four-byte type, then the first array, then the second.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ag2 implements hm1 {
    public final zf2 a;
    public final byte[] b;
    public final byte[] c;

    public ag2(zf2 parameters, byte[] first, byte[] second) {
        this.a = parameters;
        this.b = first;
        this.c = second;
    }

    public static ag2 a(Object obj) throws IOException {
        if (obj instanceof ag2) {
            return (ag2) obj;
        }
        if (obj instanceof DataInputStream) {
            DataInputStream dataInputStream = (DataInputStream) obj;
            // readInt reads the four bytes that getEncoded writes as three zeros followed by the
            // type; for example, 00 00 00 05 gives 5.
            zf2 parameters = zf2.f.get(dataInputStream.readInt());
            // Array lengths come from the parameters: b bytes, then d × b bytes, so b of 32 and d
            // of 4 give 32 and 128. A short stream makes readFully throw EOFException.
            byte[] first = new byte[parameters.b];
            dataInputStream.readFully(first);
            byte[] second = new byte[parameters.d * parameters.b];
            dataInputStream.readFully(second);
            return new ag2(parameters, first, second);
        }
        InputStream inputStream = null;
        // A byte array is wrapped in a stream and parsed recursively; the stream is closed on both
        // success and failure.
        if (obj instanceof byte[]) {
            ag2 result;
            try {
                inputStream = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                result = a(inputStream);
            } catch (Throwable th) {
                if (inputStream != null) {
                    inputStream.close();
                }
                throw th;
            }
            inputStream.close();
            return result;
        } else if (!(obj instanceof InputStream)) {
            ArgumentErrors.reject(obj, "cannot parse ");
            return null;
        } else {
            // Other streams go through jn0.B and are parsed again.
            return a(jn0.B((InputStream) obj));
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ag2.class != obj.getClass()) {
            return false;
        }
        ag2 other = (ag2) obj;
        // Parameters are compared by reference and arrays by content.
        if (this.a != other.a || !Arrays.equals(this.b, other.b) || !Arrays.equals(this.c, other.c)) {
            return false;
        }
        return true;
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int type = this.a.a;
        byteArrayOutputStream.write(0);
        byteArrayOutputStream.write(0);
        byteArrayOutputStream.write(0);
        // Only the low eight bits of the type are written.
        byteArrayOutputStream.write((byte) type);
        byte[] first = this.b;
        try {
            byteArrayOutputStream.write(first);
            byte[] second = this.c;
            try {
                byteArrayOutputStream.write(second);
                return byteArrayOutputStream.toByteArray();
            } catch (Exception e) {
                DispatchAdapter.throwRuntime(e.getMessage(), e);
                return null;
            }
        } catch (Exception e2) {
            DispatchAdapter.throwRuntime(e2.getMessage(), e2);
            return null;
        }
    }

    public final int hashCode() {
        // Mixes the parameters' hash with the content hashes of both arrays, using a factor of 31.
        return Arrays.hashCode(this.c) + ((Arrays.hashCode(this.b) + (this.a.hashCode() * 31)) * 31);
    }
}
