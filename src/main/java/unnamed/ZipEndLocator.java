package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Finds the EOCD (End Of Central Directory) of a ZIP file, which points at the ZIP Central
 * Directory.
 *
 * <p>Any EOCD-detection method can be tripped by a matching byte sequence in the comment field. To
 * reduce that, this implementation starts from the end and accepts a record only when its comment
 * length matches the number of bytes that follow it.
 */
public final class ZipEndLocator {

    /**
     * number is the largest comment length searched. The result pairs a little-endian slice
     * starting at the record with the record's file offset, or is null when no record matches.
     */
    public static Pair findEndOfCentralDirectory(RandomAccessFile file, int number)
            throws IOException {
        long length = file.length();
        if (length < 22) { // 22 is the minimum size of an EOCD record
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate((int) Math.min(number, length - 22) + 22);
        // 65535 is the maximum comment length and 22 is the minimum EOCD record length
        buffer.order(ByteOrder.LITTLE_ENDIAN); // ByteOrder specified by the ZIP file format spec
        // File offset of buffer byte 0. With length 100 and number 65535, the whole file is read
        // and index is 0.
        long index = length - buffer.capacity();
        file.seek(index);
        file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());

        requireLittleEndian(buffer);

        // Search backwards from the end of the buffer for the EOCD record signature, using only
        // absolute getters so the buffer's position is left untouched.
        int i;
        find_eocd:
        {
            if (buffer.capacity() >= 22) { // 22 is the minimum EOCD record length
                int limit = buffer.capacity() - 22;
                int bound = Math.min(limit, 0xffff);
                for (int count = 0; count <= bound; count++) {
                    // count is the number of bytes after the record's 22 fixed bytes, which a
                    // genuine record stores as its comment length.
                    i = limit - count;

                    // Scan backwards from the end of the file looking for the EOCD record signature.
                    if (buffer.getInt(i) == 0x06054b50 // 0x06054b50 is the EOCD signature
                            // The comment length is an unsigned little-endian short.
                            && (char) buffer.getShort(i + 20) == count) {
                        // The comment length matches the bytes after the record.
                        break find_eocd;
                    }
                }
            }
            i = -1;
        }

        // The Buffer cast links position() to Buffer on runtimes where ByteBuffer lacks the
        // covariant override.
        if (i != -1) {
            ((Buffer) buffer).position(i);
            ByteBuffer sliceBuffer = buffer.slice();
            // slice() starts in big-endian order, so the order must be set again.
            sliceBuffer.order(ByteOrder.LITTLE_ENDIAN);
            number = i;
            long indice = index + number;
            return Pair.create(sliceBuffer, indice);
        }

        return null;
    }

    public static void requireLittleEndian(ByteBuffer buffer) {
        if (buffer.order() == ByteOrder.LITTLE_ENDIAN) {
            return;
        }
        Preconditions4.check("ByteBuffer byte order must be little endian");
    }
}
