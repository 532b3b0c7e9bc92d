package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The content of an encoded octet string as a parser gives it (after BouncyCastle's
 * ASN1OctetStringParser): its octets as a stream, or the whole content read in, either throwing
 * (read) or answering null on a read failure (readUnchecked). InputContentSource implements it.
 */
public interface ContentSource {

    InputStream openStream();

    ByteArrayContent read() throws IOException;

    ByteArrayContent readUnchecked();
}
