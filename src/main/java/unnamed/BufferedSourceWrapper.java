/*
 * Wraps a raw okio Source in okio's buffering once, when built, and passes every call of the
 * interface straight to that buffered source, so reads, peeks and searches share one read-ahead
 * buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import okio.Options;
import okio.Sink;
import okio.Source;
import okio.Timeout;

/** A raw source read through okio's buffering, as the tree's OkioBufferedSource. */
public final class BufferedSourceWrapper implements OkioBufferedSource {
    /**
     * Owns the raw source: every call below goes through this one buffered source, so bytes that
     * one call reads ahead are seen by the next.
     */
    private final BufferedSource in;

    public BufferedSourceWrapper(Source source) {
        this.in = Okio.buffer(source);
    }

    @Override public ByteString readByteString() throws IOException { return in.readByteString(); }
    @Override public ByteString readByteString(long byteCount) throws IOException { return in.readByteString(byteCount); }
    @Override public int select(Options options) throws IOException { return in.select(options); }
    @Override public String readString(Charset charset) throws IOException { return in.readString(charset); }
    /**
     * The read-ahead buffer itself; bytes taken from it directly are consumed for every later call
     * too.
     */
    @Override public Buffer getBuffer() { return in.getBuffer(); }
    @Override public boolean rangeEquals(long offset, ByteString bytes) throws IOException { return in.rangeEquals(offset, bytes); }
    @Override public long readAll(Sink sink) throws IOException { return in.readAll(sink); }
    /**
     * Throws EOFException when the source ends before a line break, rather than returning the
     * rest.
     */
    @Override public String readUtf8LineStrict() throws IOException { return in.readUtf8LineStrict(); }
    /**
     * Pulls more bytes from the source as needed while searching up to toIndex, and returns -1
     * when b is not found in the range.
     */
    @Override public long indexOf(byte b, long fromIndex, long toIndex) throws IOException { return in.indexOf(b, fromIndex, toIndex); }
    @Override public void skip(long byteCount) throws IOException { in.skip(byteCount); }
    @Override public long readHexadecimalUnsignedLong() throws IOException { return in.readHexadecimalUnsignedLong(); }
    @Override public String readUtf8LineStrict(long limit) throws IOException { return in.readUtf8LineStrict(limit); }
    /**
     * require throws EOFException when the source ends before byteCount bytes are buffered;
     * request returns false in that case instead.
     */
    @Override public void require(long byteCount) throws IOException { in.require(byteCount); }
    @Override public boolean request(long byteCount) throws IOException { return in.request(byteCount); }
    @Override public byte readByte() throws IOException { return in.readByte(); }
    @Override public byte[] readByteArray() throws IOException { return in.readByteArray(); }
    @Override public short readShort() throws IOException { return in.readShort(); }
    @Override public short readShortLe() throws IOException { return in.readShortLe(); }
    @Override public int readInt() throws IOException { return in.readInt(); }
    @Override public int readIntLe() throws IOException { return in.readIntLe(); }
    @Override public InputStream inputStream() { return in.inputStream(); }
    @Override public long read(Buffer sink, long byteCount) throws IOException { return in.read(sink, byteCount); }
    @Override public Timeout timeout() { return in.timeout(); }
    @Override public int read(ByteBuffer dst) throws IOException { return in.read(dst); }
    @Override public boolean isOpen() { return in.isOpen(); }
    /**
     * Closing the buffered source also closes the raw source it wraps.
     */
    @Override public void close() throws IOException { in.close(); }
}
