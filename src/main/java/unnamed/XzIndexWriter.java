/*
 * Keeps each Block's unpadded and uncompressed sizes after the base class has checked and counted
 * them. It then writes them as an XZ Index. The Index is a zero indicator byte, the record count
 * and each size pair as varints, zero padding to a four-byte boundary and a little-endian CRC32.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;

/**
 * Collects XZ Index records and writes the Index with its padding and CRC32.
 */
public final class XzIndexWriter extends IndexWriterBase {
    public final ArrayList<IndexRecord> records = new ArrayList<>();

    @Override // unnamed.IndexWriterBase
    public final void record(long j, long j2) throws IndexException {
        // super.record runs first, so a record it rejects with IndexException never enters the
        // list.
        super.record(j, j2);
        this.records.add(new IndexRecord(j, j2));
    }

    public final void writeIndex(OutputStream outputStream) throws IOException {
        CRC32 crc32 = new CRC32();
        CheckedOutputStream checkedOutputStream = new CheckedOutputStream(outputStream, crc32);
        checkedOutputStream.write(0);
        ProtoStreamWriter.writeVarint(checkedOutputStream, this.recordCount);
        for (IndexRecord indexRecord : this.records) {
            ProtoStreamWriter.writeVarint(checkedOutputStream, indexRecord.unpadded);
            ProtoStreamWriter.writeVarint(checkedOutputStream, indexRecord.uncompressed);
        }
        // The Index length is dataSize from the base class, plus the count's varint size, the
        // indicator byte and the 4-byte CRC. 3 & (4 - pad) gives the bytes needed to reach a
        // multiple of four: pad 13 gives 3 & -9 = 3, for a total of 16.
        int pad = (int) (this.dataSize + SharedUtils.varIntSize(this.recordCount) + 1 + 4);
        for (int i = 3 & (4 - pad); i > 0; i--) {
            checkedOutputStream.write(0);
        }
        long value = crc32.getValue();
        for (int i2 = 0; i2 < 4; i2++) {
            // The CRC goes to the raw stream, low byte first, so it is not folded into its own
            // checksum.
            outputStream.write((byte) (value >>> (i2 * 8)));
        }
    }

    public XzIndexWriter() {
        super(new IndexException("XZ Stream or its Index has grown too big"));
    }
}
