/*
 * Splits written bytes into chunks of up to 65536 bytes held in a pooled buffer. Each chunk is
 * framed as a type byte (1 for the first chunk, 2 afterwards), a big-endian short holding the size
 * minus one, then the data. write emits a chunk whenever the buffer fills, flush emits a partial
 * one, and finish emits the rest, writes a zero end byte and returns the buffer to the pool. An
 * IOException from the sink is kept in ioException and rethrown by later write, flush and finish
 * calls.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * {@link ByteSink} adapter to write chunked stream.
 */
public final class ChunkedOutputStream extends ByteSink {
    /**
     * Chunk size.
     */
    private static final int CHUNK_SIZE = 65536;
    /**
     * Cleared by close so that a repeated close does not close the sink again.
     */
    public ByteSink out;
    public final DataOutputStream dataOut;
    public final BufferPool bufferPool;
    public final byte[] buffer;
    /**
     * Bytes waiting in buffer, from 0 to CHUNK_SIZE; write emits a chunk as soon as this reaches
     * CHUNK_SIZE.
     */
    public int count = 0;
    public boolean firstChunk = true;
    public boolean finished = false;
    public IOException ioException = null;
    /**
     * Single-byte buffer reused to reduce allocations in {@link #write(int)}.
     */
    public final byte[] singleByte = new byte[1];

    /**
     * Create a chunked stream writer.
     *
     * @param out        the underlying output stream.
     * @param bufferPool the buffer pool to get/release the buffer from/to.
     */
    public ChunkedOutputStream(ByteSink out, BufferPool bufferPool) {
        // Fails with NullPointerException on a null sink before any state is set up.
        out.getClass();
        this.out = out;
        this.dataOut = new DataOutputStream(out);
        this.bufferPool = bufferPool;
        // Held until finish succeeds, which hands it back to the pool.
        this.buffer = bufferPool.allocate(CHUNK_SIZE);
    }

    @Override
    public final void sync() throws IOException {
        // finished is true only after finish succeeded, so the underlying sync runs at most once
        // through this method.
        if (!this.finished) {
            this.finish();
            try {
                this.out.sync();
            } catch (IOException ex) {
                // Record the exception so later calls fail too.
                this.ioException = ex;
                throw ex;
            }
        }
    }

    @Override
    public final void close() throws IOException {
        if (this.out != null) {
            // finish records its own failure in ioException, so that error is still thrown at the
            // end, after the sink is closed.
            if (!this.finished) {
                try {
                    this.finish();
                } catch (IOException ex) {
                    // ignored, the underlying stream is closed regardless
                }
            }
            try {
                this.out.close();
            } catch (IOException ex) {
                if (this.ioException == null)
                    this.ioException = ex;
            }
            this.out = null;
        }
        if (this.ioException != null)
            throw this.ioException;
    }

    public final void writeChunk() throws IOException {
        int chunkType = this.firstChunk ? 1 : 2;
        dataOut.writeByte(chunkType);
        // The size is stored minus one so that a full 65536-byte chunk fits in 16 bits as 65535; a
        // one-byte chunk is stored as 0.
        dataOut.writeShort(count - 1);
        dataOut.write(buffer, 0, count);
        count = 0;
        firstChunk = false;
    }

    @Override
    public final void flush() throws IOException {
        if (this.ioException != null)
            throw this.ioException;

        if (this.finished)
            throw new org.tukaani.xz.XZIOException("Stream finished or closed");
        try {
            // A flush in mid-stream can emit chunks shorter than CHUNK_SIZE.
            if (this.count > 0)
                this.writeChunk();

            this.out.flush();
        } catch (IOException ex) {
            this.ioException = ex;
            throw ex;
        }
    }

    public final void finish() throws IOException {
        if (this.ioException != null)
            throw this.ioException;

        if (this.finished)
            throw new org.tukaani.xz.XZIOException("Stream finished or closed");
        try {
            if (this.count > 0)
                this.writeChunk();

            this.out.write(0); // a zero byte marks the end of the stream
        } catch (IOException ex) {
            this.ioException = ex;
            throw ex;
        }
        // Set only after the end byte is written, so a failed finish leaves the stream unfinished
        // but with ioException set.
        this.finished = true;
        this.bufferPool.release(this.buffer);
    }

    @Override
    public final void write(int oneByte) throws IOException {
        this.singleByte[0] = (byte) oneByte;
        this.write(this.singleByte, 0, 1);
    }

    @Override
    public final void write(byte[] src, int offset, int length) throws IOException {
        // offset + length < 0 catches int overflow of the sum.
        if (offset < 0 || length < 0 || offset + length < 0 ||
                offset + length > src.length) {
            Strings2.throwIndexError();
            return;
        }
        if (this.ioException != null)
            throw this.ioException;

        if (this.finished)
            throw new org.tukaani.xz.XZIOException("Stream finished or closed");
        try {
            while (length > 0) {
                // Example: with count 65000 and length 1000, p is 536, the buffer fills and is
                // emitted, and the next pass copies the remaining 464 bytes to its start.
                int p = Math.min(CHUNK_SIZE - this.count, length);
                System.arraycopy(src, offset, this.buffer, this.count, p);
                offset += p;
                length -= p;
                if ((this.count += p) == CHUNK_SIZE)
                    this.writeChunk();
            }
        } catch (IOException ex) {
            this.ioException = ex;
            throw ex;
        }
    }
}
