/*
 * Wraps a DataReader with an absolute read position plus a growable look-ahead buffer, so callers
 * can peek ahead and later read or skip the same bytes. The buffer holds bufferLimit valid bytes
 * that start at position, and bufferPosition is the peek cursor inside them. Peek methods fill the
 * buffer through advanceBuffered or readAt and move only the cursor. Read and skip methods first
 * consume buffered bytes via discardBuffer, then pull from the source through fillBuffer, and only
 * they advance position.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataReader;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedExtractorInput implements BinaryStreamIo {
    public final DataReader dataSource;
    public final long streamLength;
    /**
     * Scratch space for skipped bytes; it is overwritten by each chunk and never read back.
     */
    public final byte[] skipBuffer;
    /**
     * Starts at 64 KiB, is grown by ensureCapacity and shrunk by discardBuffer; only indices below
     * bufferLimit are valid.
     */
    public byte[] buffer;
    public long position;
    public int bufferLimit;
    public int bufferPosition;

    static {
        // Runs once when the class loads, registering the module name before any instance exists.
        ModuleRegistry.addModule("media3.extractor");
    }

    public BufferedExtractorInput(DataReader dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.streamLength = length;
        this.buffer = new byte[65536];
        this.skipBuffer = new byte[4096];
    }

    @Override
    public final long getPosition() {
        return position;
    }

    @Override
    public final long getPeekPosition() {
        // For example, position 100 with a peek cursor of 8 gives 108.
        return position + bufferPosition;
    }

    @Override
    public final long getLength() {
        return streamLength;
    }

    @Override
    public final void resetPeekPosition() {
        // Buffered bytes are kept, so the next read returns the peeked bytes again.
        this.bufferPosition = 0;
    }

    // Skips a single byte, returning the number of bytes skipped or -1 at end of input.
    @Override
    public final int readByteValue() throws IOException {
        // A buffered byte is used if one exists; otherwise a single byte is read from the source
        // into the scratch array, and the result (1, 0 or -1) comes from fillBuffer.
        int min = Math.min(bufferLimit, 1);
        discardBuffer(min);
        if (min == 0) {
            byte[] scratch = skipBuffer;
            int chunk = Math.min(1, 4096);
            min = fillBuffer(scratch, 0, chunk, 0, true);
        }
        if (min != -1) {
            position += min;
        }
        return min;
    }

    @Override
    public final void skipFully(int length) throws IOException {
        skipBuffered(length);
    }

    public final void skipBuffered(int length) throws IOException {
        // Buffered bytes are consumed first. Each loop pass reads at most 4096 more bytes into
        // skipBuffer: the offset -alreadySkipped cancels the alreadySkipped that fillBuffer adds,
        // so every chunk lands at index 0. Skipping 10000 bytes with 1000 buffered takes chunks of
        // 4096, 4096 and 808.
        int skipped = Math.min(this.bufferLimit, length);
        discardBuffer(skipped);
        while (skipped < length && skipped != -1) {
            int alreadySkipped = skipped;
            skipped = this.fillBuffer(this.skipBuffer, -alreadySkipped, Math.min(length, alreadySkipped + 4096), alreadySkipped, false);
        }
        if (skipped != -1) {
            this.position += skipped;
        }
    }

    @Override
    public final void advancePeekPosition(int length) throws IOException {
        advanceBuffered(length, false);
    }

    /**
     * Makes sure length bytes past the cursor are buffered, then moves the cursor past them. With
     * bufferLimit 10, cursor 4 and length 8, six bytes are available, so two are read at index 10;
     * bufferLimit becomes 12 and the cursor 12. Returns false only when fillBuffer reports end of
     * input.
     */
    public final boolean advanceBuffered(int length, boolean allowEndOfInput) throws IOException {
        ensureCapacity(length);
        int available = bufferLimit;
        int bufferPosition = this.bufferPosition;
        available -= bufferPosition;
        while (available < length) {
            available = this.fillBuffer(this.buffer, bufferPosition, length, available, allowEndOfInput);
            if (available == -1) {
                return false;
            }
            this.bufferLimit = bufferPosition + available;
        }
        this.bufferPosition += length;
        return true;
    }

    /**
     * Drops the first length bytes, shifts the rest to index 0 and resets the peek cursor, so
     * length must not exceed bufferLimit. If more than 512 KiB would be spare, the array is
     * reallocated: a 1 MiB buffer with 1000 bytes left becomes a 66536-byte array.
     */
    public final void discardBuffer(int length) {
        bufferLimit -= length;
        bufferPosition = 0;
        byte[] oldBuffer = this.buffer;
        byte[] newBuffer = oldBuffer;
        if (bufferLimit < oldBuffer.length - 524288) {
            newBuffer = new byte[this.bufferLimit + 65536];
        }
        System.arraycopy(oldBuffer, length, newBuffer, 0, this.bufferLimit);
        buffer = newBuffer;
    }

    @Override
    public final int read(byte[] target, int offset, int length) throws IOException {
        int read;
        if (bufferLimit != 0) {
            read = Math.min(bufferLimit, length);
            System.arraycopy(buffer, 0, target, offset, read);
            discardBuffer(read);
        } else {
            read = 0;
        }
        if (read == 0) {
            read = fillBuffer(target, offset, length, 0, true);
        }
        if (read != -1) {
            this.position += read;
        }
        return read;
    }

    @Override
    public final boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!advanceBuffered(length, allowEndOfInput)) {
            return false;
        }
        // After advanceBuffered the requested bytes end at the cursor, so the copy starts length
        // bytes before it.
        System.arraycopy(buffer, bufferPosition - length, target, offset, length);
        return true;
    }

    @Override
    public final void writeAt(int offset, byte[] target, int length) throws IOException {
        // Peeks length bytes into target at offset with end of input not allowed; note the
        // (offset, target, length) parameter order.
        peekFully(target, offset, length, false);
    }

    @Override
    public final boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int read;
        int limit = bufferLimit;
        if (limit == 0) {
            read = 0;
        } else {
            read = Math.min(limit, length);
            System.arraycopy(buffer, 0, target, offset, read);
            discardBuffer(read);
        }
        while (read < length && read != -1) {
            read = fillBuffer(target, offset, length, read, allowEndOfInput);
        }
        if (read != -1) {
            position += read;
        }
        return read != -1;
    }

    @Override
    public final int readAt(int offset, byte[] target, int length) throws IOException {
        int peeked = length;
        ensureCapacity(peeked);
        int limit = bufferLimit;
        int bufferPosition = this.bufferPosition;
        int available = limit - bufferPosition;
        if (available == 0) {
            peeked = fillBuffer(buffer, bufferPosition, peeked, 0, true);
            if (peeked == -1) {
                return -1;
            }
            this.bufferLimit += peeked;
        } else {
            peeked = Math.min(peeked, available);
        }
        System.arraycopy(buffer, bufferPosition, target, offset, peeked);
        this.bufferPosition += peeked;
        return peeked;
    }

    public final int fillBuffer(byte[] target, int offset, int length, int alreadyRead, boolean allowEndOfInput) throws IOException {
        // Thread.interrupted also clears the flag, so one interrupt surfaces as exactly one
        // InterruptedIOException before a source read.
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        // Asks for the remaining length - alreadyRead bytes at offset + alreadyRead; the return
        // value is the running total, not the count of this call.
        int read = dataSource.read(target, offset + alreadyRead, length - alreadyRead);
        if (read == -1) {
            // -1 is passed up only when nothing has been read yet and the caller allows end of
            // input; otherwise Format4.waitForData is called and 0 is returned.
            if (alreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            Format4.waitForData();
            return 0;
        }
        return alreadyRead + read;
    }

    @Override
    public final void writeFully(int offset, byte[] target, int length) throws IOException {
        // Reads length bytes into target at offset with end of input not allowed.
        readFully(target, offset, length, false);
    }

    public final void ensureCapacity(int length) {
        int required = bufferPosition + length;
        int currentLength = buffer.length;
        if (required > currentLength) {
            int sdkInt = ListenerIds.sdkInt;
            // The new size is at least required + 64 KiB and normally double the old size, capped
            // at required + 512 KiB. With a 65536-byte buffer and required 70000, max(135536,
            // min(131072, 594288)) gives 135536.
            buffer = Arrays.copyOf(buffer, Math.max((65536 + required), Math.min(currentLength + currentLength, required + 524288)));
        }
    }
}
