package unnamed;

import java.io.IOException;

/** Where a BER sequence read as a stream (ByteStreamSource) takes its elements from: openStream reads the rest of them into a vector. */
public interface DataStream {
    AsnEncodeVector openStream() throws IOException;
}
