/*
 * Declares a buffered byte source that is also an okio Source and a NIO ReadableByteChannel. It
 * offers reads of bytes, shorts, ints, byte strings, strings and lines, plus searches by byte and
 * range, option selection, skips, and a java.io InputStream view. Implementations provide all the
 * behaviour.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface OkioBufferedSource extends okio.Source, ReadableByteChannel {
    okio.ByteString readByteString() throws IOException;

    okio.ByteString readByteString(long byteCount) throws IOException;

    public int select(okio.Options options) throws IOException;

    String readString(Charset charset) throws IOException;

    okio.Buffer getBuffer();

    boolean rangeEquals(long offset, okio.ByteString bytes) throws IOException;

    long readAll(okio.Sink sink) throws IOException;
    String readUtf8LineStrict() throws IOException;
    long indexOf(byte b, long fromIndex, long toIndex) throws IOException;
    void skip(long byteCount) throws IOException;
    long readHexadecimalUnsignedLong() throws IOException;


    String readUtf8LineStrict(long limit) throws IOException;
    void require(long byteCount) throws IOException;
    boolean request(long byteCount) throws IOException;
    byte readByte() throws IOException;
    byte[] readByteArray() throws IOException;
    short readShort() throws IOException;
    short readShortLe() throws IOException;
    int readInt() throws IOException;
    int readIntLe() throws IOException;

    /**
     * Lets code that needs java.io streams read this source.
     */
    public InputStream inputStream();
}
