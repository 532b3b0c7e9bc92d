/*
 * Presents an SmbRandomAccessFile as an InputStream that reads on from wherever the file was last
 * seeked to; closing this stream closes the file too.
 */
package unnamed;

import java.io.InputStream;

import jcifs.smb.SmbException;
import jcifs.smb.SmbRandomAccessFile;

public final class SmbRangeInputStreamAlt extends InputStream {
    public final SmbRandomAccessFile file;

    public SmbRangeInputStreamAlt(SmbRandomAccessFile smbRandomAccessFile) {
        this.file = smbRandomAccessFile;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws SmbException {
        this.file.close();
    }

    @Override // java.io.InputStream
    public final int read() throws SmbException {
        return this.file.read();
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws SmbException {
        // Buffer, offset and length pass through unchanged, and the file's reported count is
        // returned.
        return this.file.read(bArr, i, i2);
    }
}
