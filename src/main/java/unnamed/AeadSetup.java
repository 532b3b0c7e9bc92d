package unnamed;

/**
 * The ChaCha20-Poly1305 Aead's registration that UriCryptoHelper kind 15 reads before it builds one.
 * The tree registers nothing under it, so it holds none.
 */
public final class AeadSetup {
    public static final Registration registration = null;

    private AeadSetup() {
    }
}
