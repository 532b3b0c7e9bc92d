package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

/**
 * Decodes one .xz stream whose 12-byte stream header the caller has already read (XzDecoderStream
 * reads it to tell padding from the next stream): xz's SingleXZInputStream over the header put
 * back in front of the rest of the input. The library keeps its own buffer cache, so the pool is
 * not used.
 */
public final class StreamDecoder extends org.tukaani.xz.SingleXZInputStream {
    public StreamDecoder(InputStream in, int memoryLimit, boolean verifyCheck, byte[] streamHeader, ArrayPool cache) throws IOException {
        super(new SequenceInputStream(new ByteArrayInputStream(streamHeader), in), memoryLimit, verifyCheck);
    }
}
