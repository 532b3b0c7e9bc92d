package unnamed;

/**
 * HmacKeyManagerConstants's second primitive constructor for HMAC keys (kind 1, the only kind made): the primitive of
 * an HMAC key (ScopedRequest) is an HmacPrimitive that holds the key, as GeneralUtil's is.
 */
public final class ParameterConverter implements PrimitiveFactory3 {
    public final int kind;

    public ParameterConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createPrimitive2(KeyBase key) {
        return new HmacPrimitive((ScopedRequest) key);
    }
}
