package unnamed;

/** KeyFactory2's name for the ChaCha20-Poly1305 primitive wrapper (AeadWrappers.WRAPPER). */
public final class AesParams {
    public static final PrimitiveWrapper primitiveWrapper = AeadWrappers.WRAPPER;

    private AesParams() {
    }
}
