/*
 * Reads a bit-string body from a LengthLimitedStream through a BitStringStream wrapper. loadObject
 * and toPrimitive read it all into a BitStringValue along with the wrapper's pad-bit count.
 * openStream instead hands out a fresh wrapper and keeps it in currentStream, so padBits can
 * report that wrapper's count.
 */
package unnamed;


import java.io.IOException;
import java.io.InputStream;

public final class StreamBodyAdapter implements BitStreamParser {

    public final LengthLimitedStream source;

    public BitStringStream currentStream;

    public StreamBodyAdapter(LengthLimitedStream source) {
        super();
        this.source = source;
    }

    public static BitStringValue readBody(LengthLimitedStream input) throws IOException {
        BitStringStream wrapped = new BitStringStream(input);
        byte[] bytes = Assertions.readAll(wrapped);
        // The pad count is taken from the wrapper after readAll has drained it.
        int count = wrapped.padBits;
        return new BitStringValue(bytes, count);
    }

    @Override
    public final AsnObject loadObject() throws IOException {
        return readBody(this.source);
    }

    @Override
    public final AsnObject toPrimitive() {
        try {
            return readBody(this.source);
        } catch (IOException e) {
            RarWriteSupport.failParse(e, "IOException converting stream to byte array: ", e.getMessage());
            return null;
        }
    }

    @Override
    public final int padBits() {
        // currentStream is set only by openStream, so calling this first dereferences null.
        return this.currentStream.padBits;
    }

    @Override
    public final InputStream openStream() throws IOException {
        BitStringStream wrapped = new BitStringStream(this.source);
        this.currentStream = wrapped;
        return wrapped;
    }
}
