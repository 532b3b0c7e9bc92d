/*
 * InputStream that decodes XZ data through StreamDecoder and carries on across concatenated XZ
 * streams. The constructor reads the first 12-byte stream header and builds the first decoder.
 * read pulls from the current decoder; when a decoder ends it is dropped, so the next pass calls
 * nextStream to skip zero padding and open the following stream. An IOException raised while
 * decoding is stored and rethrown by every later read or available call. close releases the
 * decoder and the underlying input, after which calls report the stream closed.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class XzDecoderStream extends InputStream {
    public final ArrayPool cache;
    public InputStream input;
    public StreamDecoder decoder = null;
    public boolean endReached = false;
    public IOException pendingException = null;
    public final boolean allowConcatenation;
    public final int memoryLimit;
    public final byte[] singleByte = new byte[1];

    public XzDecoderStream(InputStream input) throws IOException {
        this.allowConcatenation = true;
        this.cache = ArrayPool.DEFAULT;
        this.input = input;
        // The constructor passes -1 and true straight to the first decoder; these two fields are
        // used for streams opened by nextStream.
        this.memoryLimit = -1;
        byte[] streamHeader = new byte[12];
        new DataInputStream(input).readFully(streamHeader);
        this.decoder = new StreamDecoder(input, -1, true, streamHeader, this.cache);
    }

    // Skips zero padding and starts decoding the next concatenated stream, if any.
    public void nextStream() throws IOException {
        DataInputStream inData = new DataInputStream(this.input);
        byte[] buf = new byte[12];
        // Padding is read in 4-byte groups, and a group of four zeros is skipped. A nonzero group
        // is taken as the first four bytes of a new 12-byte header. Input ending cleanly between
        // groups finishes the stream, while readFully throws EOFException if input ends inside a
        // group.
        while (inData.read(buf, 0, 1) != -1) {
            inData.readFully(buf, 1, 3);
            if (buf[0] != 0 || buf[1] != 0 || buf[2] != 0 || buf[3] != 0) {
                inData.readFully(buf, 4, 8);
                try {
                    this.decoder = new StreamDecoder(this.input, this.memoryLimit, this.allowConcatenation, buf, this.cache);
                    return;
                } catch (XzFormatException e) {
                    throw new org.tukaani.xz.CorruptedInputException("Garbage after a valid XZ Stream");
                }
            }
        }
        this.endReached = true;
    }


    @Override
    public int available() throws IOException {
        if (this.input == null) {
            throw new org.tukaani.xz.XZIOException("Stream closed");
        }
        IOException ioException = this.pendingException;
        if (ioException != null) {
            throw ioException;
        }
        // Between streams no decoder is active, so 0 is reported.
        return this.decoder == null ? 0 : this.decoder.available();
    }

    @Override
    public void close() throws IOException {
        if (this.input != null) {
            if (this.decoder != null) {
                // The decoder is closed with false and the underlying input is closed here; input
                // is nulled even if that close throws, so the stream always counts as closed.
                this.decoder.close(false);
                this.decoder = null;
            }
            try {
                this.input.close();
            } finally {
                this.input = null;
            }
        }
    }

    @Override
    public int read() throws IOException {
        byte[] bArr = this.singleByte;
        if (read(bArr, 0, 1) == -1) {
            return -1;
        }
        // Masking gives 0..255, so a byte 0xFF returns 255 instead of -1, which would mean end of
        // stream.
        return bArr[0] & 255;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        // The off + len < 0 check catches an int overflow of the sum.
        if (off < 0 || len < 0 || off + len < 0 || off + len > buf.length) {
            ConfigFunctions.throwIndexError();
            return 0;
        }
        if (len == 0) {
            return 0;
        }
        if (this.input == null) {
            throw new org.tukaani.xz.XZIOException("Stream closed");
        }
        IOException ioException = this.pendingException;
        if (ioException != null) {
            throw ioException;
        }
        if (this.endReached) {
            return -1;
        }
        int size = 0;
        try {
            // Loops until len bytes are filled, so one call may span streams. For example, asking
            // for 100 bytes when the current stream has 40 left copies 40. The next read returns
            // -1 and drops the decoder, nextStream opens the next stream, and that stream supplies
            // the remaining 60.
            while (len > 0) {
                if (this.decoder == null) {
                    nextStream();
                    if (this.endReached) {
                        // Bytes already copied are returned, and the end is reported by the next
                        // call.
                        if (size != 0) {
                            break;
                        } else {
                            return -1;
                        }
                    }

                }
                int ret = this.decoder.read(buf, off, len);
                if (ret > 0) {
                    size += ret;
                    off += ret;
                    len -= ret;
                } else if (ret == -1) {
                    this.decoder = null;
                }
            }

        } catch (IOException e) {
            // The exception is saved so every later call fails; bytes already copied in this call
            // are still returned first.
            this.pendingException = e;
            if (size == 0) {
                throw e;
            }
        }
        return size;
    }
}
