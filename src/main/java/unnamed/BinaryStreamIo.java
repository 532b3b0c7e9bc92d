/*
 * Declares a byte stream on ExoPlayer's DataReader that exposes a read position, a separate peek
 * position and a total length. It adds whole-buffer reads and peeks, skips, single-byte reads, and
 * reads and writes at a given position, with the flag on readFully and peekFully chosen per call.
 */
package unnamed;

import java.io.IOException;

public interface BinaryStreamIo extends com.google.android.exoplayer2.upstream.DataReader {
    int readByteValue() throws IOException;

    boolean readFully(byte[] bArr, int i, int i2, boolean z) throws IOException;

    long getLength();

    long getPeekPosition();

    long getPosition();

    void resetPeekPosition();

    boolean peekFully(byte[] bArr, int offset, int length, boolean allowEndOfInput) throws IOException;

    int readAt(int i, byte[] bArr, int i2) throws IOException;

    void skipFully(int length) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    void writeAt(int i, byte[] bArr, int i2) throws IOException;

    void writeFully(int i, byte[] bArr, int i2) throws IOException;
}
