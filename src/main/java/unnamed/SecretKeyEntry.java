package unnamed;

/**
 * A parsed secret key (Closeables.createPrimitive2 builds its primitive from it): the parameters
 * it was made with (their value names the key material) and its secret bytes.
 */
public final class SecretKeyEntry extends KeyBase {
    public final TypedHolder parameters;
    public final KeyBytes keyBytes;

    public SecretKeyEntry(TypedHolder parameters, KeyBytes keyBytes) {
        super(parameters, true);
        this.parameters = parameters;
        this.keyBytes = keyBytes;
    }
}
