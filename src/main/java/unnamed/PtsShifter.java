package unnamed;

/**
 * Moves the PES timestamps held in whole 188-byte TS packets, as TsMuxer queues them.
 */
public final class PtsShifter {
    private PtsShifter() {
    }

    /**
     * Adds delta (in 90 kHz ticks, modulo 2^33) to the PTS and, where present, the DTS of every
     * PES header that starts in the first length bytes of data. Packets without the 0x47 sync
     * byte, without a unit start or without a payload are left as they are.
     */
    public static void shift(long delta, byte[] data, int length) {
        int end = Math.min(length, data.length);
        for (int pos = 0; pos + 188 <= end; pos += 188) {
            if (data[pos] != 0x47 || (data[pos + 1] & 0x40) == 0) {
                continue;
            }
            int adaptation = (data[pos + 3] >> 4) & 0x03;
            if ((adaptation & 0x01) == 0) {
                continue;
            }
            int offset = pos + 4;
            if ((adaptation & 0x02) != 0) {
                offset += 1 + (data[pos + 4] & 0xFF);
            }
            if (offset + 14 > pos + 188
                    || data[offset] != 0 || data[offset + 1] != 0 || data[offset + 2] != 1) {
                continue;
            }
            int flags = (data[offset + 7] >> 6) & 0x03;
            if (flags == 2 || flags == 3) {
                write(offset + 9, data, TsMuxer.readTimestamp(offset + 9, data) + delta);
            }
            if (flags == 3 && offset + 19 <= pos + 188) {
                write(offset + 14, data, TsMuxer.readTimestamp(offset + 14, data) + delta);
            }
        }
    }

    /** Writes a 33-bit value into a 5-byte timestamp field, keeping its prefix and marker bits. */
    private static void write(int offset, byte[] data, long value) {
        long ts = value & 0x1FFFFFFFFL;
        data[offset] = (byte) ((data[offset] & 0xF1) | (int) ((ts >> 29) & 0x0E));
        data[offset + 1] = (byte) (ts >> 22);
        data[offset + 2] = (byte) ((int) ((ts >> 14) & 0xFE) | 0x01);
        data[offset + 3] = (byte) (ts >> 7);
        data[offset + 4] = (byte) ((int) ((ts << 1) & 0xFE) | 0x01);
    }
}
