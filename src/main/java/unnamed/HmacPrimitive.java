package unnamed;

/**
 * The HMAC primitive that the HMAC key manager hands out for an HMAC key (after Tink's
 * ChunkedHmacImpl; its creator refuses it when the FIPS module is missing). It keeps the key it
 * was made for; GeneralUtil's path creates it without one. Nothing in the tree computes
 * a tag with it.
 */
public final class HmacPrimitive {
    public final ScopedRequest key;

    public HmacPrimitive() {
        this(null);
    }

    public HmacPrimitive(ScopedRequest key) {
        this.key = key;
    }
}
