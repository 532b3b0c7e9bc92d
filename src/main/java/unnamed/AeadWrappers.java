package unnamed;

/**
 * The ChaCha20-Poly1305 primitive wrapper: makes an Aead from a ChaChaKey through
 * DispatchingHandler.createPrimitive2 (which reads it when it builds one).
 */
public final class AeadWrappers {
    public static final PrimitiveWrapper WRAPPER = new PrimitiveWrapper(ChaChaKey.class, com.google.crypto.tink.Aead.class, new DispatchingHandler(2));

    private AeadWrappers() {
    }
}
