/*
 * Writes integers and CRC32 checksums to output streams in little-endian byte layouts.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;

public final class ProtoStreamWriter extends SharedUtils {
    public static void writeVarint(OutputStream os, long value) throws IOException {
        long v = value;
        // Seven bits per byte, low bits first, high bit set on all but the last byte: 300 is
        // written as 0xAC 0x02.
        while (v >= 128) {
            os.write((byte) (0x80 | (v & 0x7F)));
            v >>>= 7;
        }
        os.write((byte) v);
    }

    /** writeCrc32 under the name the xz block writer calls it by. */
    public static void writeChecksum(OutputStream os, byte[] data) throws IOException {
        writeCrc32(os, data);
    }

    public static void writeCrc32(OutputStream os, byte[] data) throws IOException {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        long value = crc32.getValue();
        // The 32-bit CRC value goes out as 4 bytes, least significant first.
        for (int i = 0; i < 4; i++) {
            os.write((byte) (value >>> (i * 8)));
        }
    }
}
