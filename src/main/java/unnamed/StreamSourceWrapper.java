/*
 * Wraps content read from the stream field in a DerOctetTagged. readBody rethrows IOException as
 * AsnParsingException, keeping its message and cause, while read lets it propagate; stream must be
 * assigned before either call.
 */
package unnamed;

import java.io.IOException;

public final class StreamSourceWrapper implements Asn1Encodable, ByteSource {
    public ContentParser stream;

    @Override
    public final AsnObject readBody() {
        try {
            ContentParser stream = this.stream;
            return new DerOctetTagged(stream.readContent());
        } catch (IOException e) {
            throw new AsnParsingException(e.getMessage(), e);
        }
    }

    @Override
    public final AsnObject read() throws IOException {
        ContentParser stream = this.stream;
        return new DerOctetTagged(stream.readContent());
    }
}
