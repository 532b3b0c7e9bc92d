/*
 * Wraps each stream that delegate opens in a BooleanArrayField. openStreamOrNull logs an
 * IOException's message and returns null, while read lets it propagate. delegate must be set
 * before either call.
 */
package unnamed;

import java.io.IOException;

public final class ByteStreamSource implements Asn1Encodable, ByteSource {

    public DataStream delegate;

    @Override
    public final AsnObject openStreamOrNull() {
        try {
            return new BooleanArrayField(delegate.openStream());
        } catch (IOException e) {
            Diagnostics.log(e.getMessage());
            return null;
        }
    }

    @Override
    public final AsnObject read() throws IOException {
        return new BooleanArrayField(delegate.openStream());
    }

}
