package unnamed;

/**
 * Byte helpers: a little-endian int store, and the 90 kHz clocks of MPEG transport stream packets
 * (188 bytes, each starting with 0x47). The primary clock is the program clock reference (PCR) of
 * the adaptation fields, the secondary one the presentation time stamp (PTS) of the PES headers.
 */
public final class ByteUtils {
    private static final int PACKET_SIZE = 188;
    /** Clocks are 33 bits wide and wrap around. */
    private static final long CLOCK_MASK = (1L << 33) - 1;

    private ByteUtils() {
    }

    /** The first or last clocks of a block; -1 for one not found. */
    public static final class Timestamps {
        public final long primary;
        public final long secondary;

        public Timestamps(long primary, long secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }
    }

    /** Stores value at offset, least significant byte first. */
    public static void putInt(int offset, byte[] array, int value) {
        array[offset] = (byte) value;
        array[offset + 1] = (byte) (value >>> 8);
        array[offset + 2] = (byte) (value >>> 16);
        array[offset + 3] = (byte) (value >>> 24);
    }

    /** The first PCR and the first PTS among the whole packets of buffer[0, length). */
    public static Timestamps readFirstTimestamps(int length, byte[] buffer) {
        long pcr = -1;
        long pts = -1;
        for (int at = 0; at + PACKET_SIZE <= length && (pcr < 0 || pts < 0); at += PACKET_SIZE) {
            if (pcr < 0) {
                pcr = readPcr(buffer, at);
            }
            if (pts < 0) {
                pts = readPts(buffer, at);
            }
        }
        return new Timestamps(pcr, pts);
    }

    /** The last PCR and the last PTS among the whole packets of buffer[0, length). */
    public static Timestamps readLastTimestamps(int length, byte[] buffer) {
        long pcr = -1;
        long pts = -1;
        for (int at = (length / PACKET_SIZE - 1) * PACKET_SIZE; at >= 0 && (pcr < 0 || pts < 0); at -= PACKET_SIZE) {
            if (pcr < 0) {
                pcr = readPcr(buffer, at);
            }
            if (pts < 0) {
                pts = readPts(buffer, at);
            }
        }
        return new Timestamps(pcr, pts);
    }

    /** Adds shift to every PCR, PTS and DTS in the whole packets of buffer[0, length), in place. */
    public static void shiftTimestamps(long shift, byte[] buffer, int length) {
        if (shift == 0) {
            return;
        }
        for (int at = 0; at + PACKET_SIZE <= length; at += PACKET_SIZE) {
            int pcrAt = pcrOffset(buffer, at);
            if (pcrAt >= 0) {
                long base = readPcrBase(buffer, pcrAt);
                writePcrBase(buffer, pcrAt, (base + shift) & CLOCK_MASK);
            }
            int pesAt = pesOffset(buffer, at);
            if (pesAt >= 0) {
                int flags = (buffer[pesAt + 7] >> 6) & 3;
                if ((flags & 2) != 0) {
                    writeClock(buffer, pesAt + 9, (readClock(buffer, pesAt + 9) + shift) & CLOCK_MASK);
                }
                if (flags == 3) {
                    writeClock(buffer, pesAt + 14, (readClock(buffer, pesAt + 14) + shift) & CLOCK_MASK);
                }
            }
        }
    }

    private static long readPcr(byte[] buffer, int at) {
        int pcrAt = pcrOffset(buffer, at);
        return pcrAt >= 0 ? readPcrBase(buffer, pcrAt) : -1;
    }

    private static long readPts(byte[] buffer, int at) {
        int pesAt = pesOffset(buffer, at);
        if (pesAt < 0 || (buffer[pesAt + 7] & 0x80) == 0) {
            return -1;
        }
        return readClock(buffer, pesAt + 9);
    }

    /** Where the packet's PCR starts, or -1 when it carries none. */
    private static int pcrOffset(byte[] buffer, int at) {
        if (buffer[at] != 0x47 || (buffer[at + 3] & 0x20) == 0) {
            return -1;
        }
        int adaptationLength = buffer[at + 4] & 0xFF;
        if (adaptationLength < 7 || (buffer[at + 5] & 0x10) == 0) {
            return -1;
        }
        return at + 6;
    }

    /** Where the PES header that the packet starts begins, or -1 when it has none with clocks. */
    private static int pesOffset(byte[] buffer, int at) {
        if (buffer[at] != 0x47 || (buffer[at + 1] & 0x40) == 0 || (buffer[at + 3] & 0x10) == 0) {
            return -1;
        }
        int payload = at + 4;
        if ((buffer[at + 3] & 0x20) != 0) {
            payload += 1 + (buffer[at + 4] & 0xFF);
        }
        int end = at + PACKET_SIZE;
        if (payload + 19 > end || buffer[payload] != 0 || buffer[payload + 1] != 0 || buffer[payload + 2] != 1) {
            return -1;
        }
        int streamId = buffer[payload + 3] & 0xFF;
        // These streams have no optional PES header, so no clocks.
        if (streamId == 0xBC || streamId == 0xBE || streamId == 0xBF || streamId == 0xF0 || streamId == 0xF1
                || streamId == 0xF2 || streamId == 0xF8 || streamId == 0xFF) {
            return -1;
        }
        if ((buffer[payload + 6] & 0xC0) != 0x80) {
            return -1;
        }
        return payload;
    }

    private static long readPcrBase(byte[] buffer, int at) {
        return ((buffer[at] & 0xFFL) << 25) | ((buffer[at + 1] & 0xFFL) << 17) | ((buffer[at + 2] & 0xFFL) << 9)
                | ((buffer[at + 3] & 0xFFL) << 1) | ((buffer[at + 4] & 0xFFL) >> 7);
    }

    private static void writePcrBase(byte[] buffer, int at, long base) {
        buffer[at] = (byte) (base >> 25);
        buffer[at + 1] = (byte) (base >> 17);
        buffer[at + 2] = (byte) (base >> 9);
        buffer[at + 3] = (byte) (base >> 1);
        // The low bit of the base shares its byte with the reserved bits and the extension.
        buffer[at + 4] = (byte) (((base & 1) << 7) | (buffer[at + 4] & 0x7F));
    }

    /** A PTS or DTS: 33 bits spread over 5 bytes between marker bits. */
    private static long readClock(byte[] buffer, int at) {
        return (((buffer[at] >> 1) & 0x07L) << 30) | ((buffer[at + 1] & 0xFFL) << 22)
                | (((buffer[at + 2] & 0xFFL) >> 1) << 15) | ((buffer[at + 3] & 0xFFL) << 7)
                | ((buffer[at + 4] & 0xFFL) >> 1);
    }

    private static void writeClock(byte[] buffer, int at, long value) {
        buffer[at] = (byte) ((buffer[at] & 0xF1) | ((value >> 29) & 0x0E));
        buffer[at + 1] = (byte) (value >> 22);
        buffer[at + 2] = (byte) ((buffer[at + 2] & 0x01) | ((value >> 14) & 0xFE));
        buffer[at + 3] = (byte) (value >> 7);
        buffer[at + 4] = (byte) ((buffer[at + 4] & 0x01) | ((value << 1) & 0xFE));
    }
}
