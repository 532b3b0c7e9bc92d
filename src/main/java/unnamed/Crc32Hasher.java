/*
 * Checksum with id 4 that accumulates a CRC-32 over successive update calls.
 */
package unnamed;

import java.util.zip.CRC32;

public final class Crc32Hasher extends Check {
    public final CRC32 crc = new CRC32();

    public Crc32Hasher() {
        checkId = 4;
        checkName = "";
    }

    @Override
    public final void update(byte[] data, int off, int len) {
        crc.update(data, off, len);
    }

    @Override
    public final byte[] finish() {
        byte[] checksum = new byte[4];
        ByteUtils.putInt(0, checksum, (int) crc.getValue());
        // The CRC is reset after its 4-byte value is written out, so the next block starts fresh.
        crc.reset();
        return checksum;
    }
}
