/*
 * Decodes parts of an xz stream's framing: the stream-flag bytes, variable-length integers, and
 * stored CRC32 values checked against newly computed ones.
 */
package unnamed;

import org.tukaani.xz.CorruptedInputException;
import org.tukaani.xz.UnsupportedOptionsException;
import org.tukaani.xz.common.StreamFlags;
import org.tukaani.xz.common.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public final class DecoderUtil extends Util {
    /**
     * Accepts only a zero first byte and a second byte below 16, which becomes the check type.
     */
    public static StreamFlags decodeStreamFlags(int offset, byte[] buf) throws UnsupportedOptionsException {
        if (buf[offset] != 0) {
            throw new UnsupportedOptionsException();
        }
        byte flags = buf[offset + 1];
        if ((flags & 255) >= 16) {
            throw new UnsupportedOptionsException();
        }
        StreamFlags parsed = new StreamFlags();
        parsed.checkType = flags;
        return parsed;
    }

    public static long decodeVLI(InputStream inputStream) throws IOException {
        int read = inputStream.read();
        if (read == -1) {
            EofThrower.throwEof();
            return 0;
        }

        // Seven value bits per byte, lowest group first; a set top bit means another byte follows,
        // so bytes 0x81 0x01 give 1 + (1 << 7) = 129.
        long value = (long) (read & 127);
        int shift = 0;
        while ((read & 128) != 0) {
            shift++;
            // A tenth byte is rejected, so the value holds at most 63 bits.
            if (shift >= 9) {
                throw new CorruptedInputException();
            }

            read = inputStream.read();
            if (read == -1) {
                EofThrower.throwEof();
                return 0;
            }
            // A zero continuation byte adds no bits, so a shorter encoding existed.
            if (read == 0) {
                throw new CorruptedInputException();
            }
            value |= (long)(read & 127) << (shift * 7);
        }

        return value;
    }

    public static boolean isCRC32Valid(int offset, int length, byte[] buf, int refOffset) {
        CRC32 crc = new CRC32();
        crc.update(buf, offset, length);
        long crcValue = crc.getValue();
        // The stored CRC is compared least significant byte first.
        for (int i = 0; i < 4; i++) {
            if ((byte) (crcValue >>> (i * 8)) != buf[refOffset + i]) {
                return false;
            }
        }
        return true;
    }
}
