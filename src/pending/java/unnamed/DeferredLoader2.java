/*
 * Reads a tagged object on demand: read passes the stored type and id to loader.readTagged, and
 * loadUnchecked rethrows its IOException as AsnParsingException with the same message.
 */
package unnamed;

import java.io.IOException;

public class DeferredLoader2 implements Asn1Encodable, ByteSource {
    public final int type;
    public final int id;
    public final AsnReader loader;

    public DeferredLoader2(int type, int id, AsnReader loader) {
        this.type = type;
        this.id = id;
        this.loader = loader;
    }

    @Override
    public final AsnObject loadUnchecked() {
        try {
            return read();
        } catch (IOException e) {
            throw new AsnParsingException(e.getMessage());
        }
    }

    @Override
    public AsnObject read() throws IOException {
        return loader.readTagged(this.type, this.id);
    }
}
