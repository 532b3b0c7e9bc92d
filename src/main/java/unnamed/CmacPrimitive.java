package unnamed;

/**
 * The AES-CMAC primitive that the CMAC key managers hand out for a 32-byte key (after Tink's
 * ChunkedAesCmacImpl; the callers check the key size and the FIPS mode before creating it). It
 * keeps the key it was made for; UriCryptoHelper's path creates it without one. Nothing
 * in the tree computes a tag with it.
 */
public final class CmacPrimitive {
    public final KeyEntry key;

    public CmacPrimitive() {
        this(null);
    }

    public CmacPrimitive(KeyEntry key) {
        this.key = key;
    }
}
