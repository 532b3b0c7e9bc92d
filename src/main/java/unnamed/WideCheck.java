package unnamed;

/** xz's CRC64 check (ECMA-182, reflected); size holds the running CRC, starting at -1. */
public final class WideCheck extends Check {
    private static final long POLY = 0xC96C5795D7870F42L;
    private static final long[] TABLE = new long[256];

    static {
        for (int b = 0; b < TABLE.length; ++b) {
            long r = b;
            for (int i = 0; i < 8; ++i) {
                r = (r & 1) == 1 ? (r >>> 1) ^ POLY : r >>> 1;
            }
            TABLE[b] = r;
        }
    }

    public long size = -1L;

    @Override
    public void update(byte[] buf, int off, int len) {
        int end = off + len;
        while (off < end) {
            size = TABLE[(buf[off++] ^ (int) size) & 0xFF] ^ (size >>> 8);
        }
    }

    @Override
    public byte[] finish() {
        long value = ~size;
        size = -1L;
        byte[] buf = new byte[8];
        for (int i = 0; i < buf.length; ++i) {
            buf[i] = (byte) (value >> (i * 8));
        }
        return buf;
    }
}
