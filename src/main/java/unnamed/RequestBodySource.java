package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** A request body that knows its content type and length and writes itself to the connection. */
public interface RequestBodySource {
    /** The value of the Content-Type header, or null when the body has none. */
    String getContentType();

    /** The number of bytes writeTo writes, or -1 when it isn't known beforehand. */
    long getContentLength();

    void writeTo(OutputStream sink) throws IOException;
}
