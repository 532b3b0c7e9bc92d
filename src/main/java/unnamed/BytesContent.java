/*
 * Writes the stored byte array as one section: a binary header carrying the array's length,
 * followed by the raw bytes.
 */
package unnamed;

import java.io.IOException;

public final class BytesContent extends SectionWriter {
    public final byte[] data;

    public BytesContent(byte[] bArr) {
        super(SectionWriter.SectionType.Bytes);
        this.data = bArr;
    }

    @Override // unnamed.SectionWriter
    public final void write(ByteArrayPacker byteArrayPacker) throws IOException {
        byte[] bArr = this.data;
        byteArrayPacker.writeBinaryHeader(bArr.length);
        byteArrayPacker.writeBytes(bArr);
    }
}
