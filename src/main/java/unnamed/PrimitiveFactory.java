package unnamed;

import java.security.GeneralSecurityException;

/**
 * The base of a key-parser entry (DelegatingKeyManager): the type URL, as bytes, of the keys that
 * it parses, and createPrimitive, which turns such a KeyTemplate back into its key.
 */
public abstract class PrimitiveFactory {
    public final ByteSequence typeUrl;

    public PrimitiveFactory(ByteSequence typeUrl) {
        this.typeUrl = typeUrl;
    }

    public abstract Closeables createPrimitive(KeyTemplate keyTemplate) throws GeneralSecurityException;
}
