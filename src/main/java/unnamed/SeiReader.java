/*
 * Pulls closed-caption data out of SEI NAL unit payloads and writes it to every given track
 * output. parseSeiNalUnit walks the SEI messages in turn. For each one it reads the payload type
 * and size, each coded as a run of 255 bytes plus a final byte. Only type 4 payloads of at least 8
 * bytes that carry the expected header values go to consumeCaptionData. After each message the
 * position jumps to the message's end, and a truncated or oversized message sends it to the limit,
 * which ends the loop.
 */
package unnamed;

import com.google.android.exoplayer2.C;

public final class SeiReader {
    public static void parseSeiNalUnit(long j, ParsableByteArray parsableByteArray2, TrackOutput[] trackOutput2Arr) {
        int i;
        while (true) {
            // With one byte or fewer left, no further message is read.
            if (parsableByteArray2.bytesLeft() <= 1) {
                return;
            }
            int i2 = 0;
            // Payload type example: bytes 255, 255, 4 give 514. Running out of bytes partway
            // through sets it to -1.
            do {
                if (parsableByteArray2.bytesLeft() == 0) {
                    i2 = -1;
                    break;
                }
                i = parsableByteArray2.readUnsignedByte();
                i2 += i;
            } while (i == 255);
            int i3 = 0;
            while (true) {
                if (parsableByteArray2.bytesLeft() == 0) {
                    i3 = -1;
                    break;
                }
                int readUnsignedByte = parsableByteArray2.readUnsignedByte();
                i3 += readUnsignedByte;
                if (readUnsignedByte != 255) {
                    break;
                }
            }
            int i4 = parsableByteArray2.position + i3;
            // A size of -1 means the bytes ran out; that, or a size larger than what remains,
            // skips the rest of the unit.
            if (i3 == -1 || i3 > parsableByteArray2.bytesLeft()) {
                android.util.Log.w("SeiReader", "Skipping remainder of malformed SEI NAL unit.");
                i4 = parsableByteArray2.limit;
            } else if (i2 == 4 && i3 >= 8) {
                int readUnsignedByte2 = parsableByteArray2.readUnsignedByte();
                int readPayloadType = parsableByteArray2.readPayloadType();
                // The 32-bit identifier is read only for the 49 variant; the 47 variant instead
                // skips one byte after the type byte.
                int readInt = readPayloadType == 49 ? parsableByteArray2.readInt() : 0;
                int readUnsignedByte3 = parsableByteArray2.readUnsignedByte();
                if (readPayloadType == 47) {
                    parsableByteArray2.skipBytes(1);
                }
                boolean z2 = readUnsignedByte2 == 181 && (readPayloadType == 49 || readPayloadType == 47) && readUnsignedByte3 == 3;
                if (readPayloadType == 49) {
                    z2 &= readInt == 1195456820;
                }
                if (z2) {
                    consumeCaptionData(j, parsableByteArray2, trackOutput2Arr);
                }
            }
            parsableByteArray2.setPosition(i4);
        }
    }

    public static void consumeCaptionData(long j, ParsableByteArray parsableByteArray2, TrackOutput[] trackOutput2Arr) {
        int readUnsignedByte = parsableByteArray2.readUnsignedByte();
        if ((readUnsignedByte & 64) != 0) {
            parsableByteArray2.skipBytes(1);
            // The low five bits count 3-byte caption packets: a header of 0x45 has bit 64 set and
            // a count of 5, so 15 bytes are written.
            int i = (readUnsignedByte & 31) * 3;
            int i2 = parsableByteArray2.position;
            // Each output rewinds to the same start position, so every output receives the same
            // bytes.
            for (TrackOutput trackOutput2 : trackOutput2Arr) {
                parsableByteArray2.setPosition(i2);
                trackOutput2.writeFormat(i, parsableByteArray2);
                // Sample metadata, flagged as a key frame, is written only when a time is known.
                if (j != C.TIME_UNSET) {
                    trackOutput2.sampleMetadata(j, C.BUFFER_FLAG_KEY_FRAME, i, 0, null);
                }
            }
        }
    }
}
