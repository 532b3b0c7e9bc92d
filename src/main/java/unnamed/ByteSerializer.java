package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.TreeSet;

/**
 * Writes a list of record types as the type bit maps of RFC 4034 section 4.1.2, the form in which
 * DsRecord keeps the types that its owner name has: for each window of 256 types that holds one, the
 * window number, the length of its bit map and the bit map up to its last non-zero byte.
 */
public final class ByteSerializer {
    private ByteSerializer() {
    }

    public static byte[] serialize(List<DnsRecord.RecordType> types) {
        TreeSet<Integer> codes = new TreeSet<>();
        for (DnsRecord.RecordType type : types) {
            if (type.code >= 0) {
                codes.add(type.code);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int window = -1;
        byte[] bitmap = null;
        for (int code : codes) {
            if (code >> 8 != window) {
                writeWindow(out, window, bitmap);
                window = code >> 8;
                bitmap = new byte[32];
            }
            int bit = code & 0xFF;
            bitmap[bit >> 3] |= (byte) (0x80 >> (bit & 7));
        }
        writeWindow(out, window, bitmap);
        return out.toByteArray();
    }

    private static void writeWindow(ByteArrayOutputStream out, int window, byte[] bitmap) {
        if (bitmap == null) {
            return;
        }
        int length = bitmap.length;
        while (length > 0 && bitmap[length - 1] == 0) {
            length--;
        }
        out.write(window);
        out.write(length);
        out.write(bitmap, 0, length);
    }
}
