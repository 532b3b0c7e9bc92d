package unnamed;

/**
 * Immutable request holder (an HMAC key: its parameters, key bytes, output prefix and id).
 * requestCode is boxed and may be null.
 */
public final class ScopedRequest extends KeyBase {
    public final HmacKeyData request;
    public final RequestOptions options;
    public final Bytes payload;
    public final Integer requestCode;

    public ScopedRequest(HmacKeyData request, RequestOptions options, Bytes payload, Integer requestCode) {
        super((byte) 0, 22);
        this.request = request;
        this.options = options;
        this.payload = payload;
        this.requestCode = requestCode;
    }
}
