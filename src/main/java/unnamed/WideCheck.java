package unnamed;

/** xz's CRC64 check, computed by xz's own CRC64; size is the running CRC's slot the check id factory resets. */
public final class WideCheck extends Check {
    public long size = -1L;
    private final org.tukaani.xz.check.CRC64 crc64 = new org.tukaani.xz.check.CRC64();

    @Override
    public void update(byte[] buf, int off, int len) {
        crc64.update(buf, off, len);
    }

    @Override
    public byte[] finish() {
        return crc64.finish();
    }
}
