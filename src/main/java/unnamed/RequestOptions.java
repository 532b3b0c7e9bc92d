package unnamed;

/**
 * The secret bytes of an HMAC key (ScopedRequest.options, after Tink's SecretBytes): the key
 * material kept as an immutable byte sequence, which MiscUtil writes into the key's proto.
 */
public final class RequestOptions {
    public final Bytes bytes;

    private RequestOptions(Bytes a) {
        this.bytes = a;
    }

    /** A copy of the given key bytes. */
    public static RequestOptions copyOf(byte[] bytes) {
        return new RequestOptions(Bytes.copyFrom(bytes));
    }

    public int size() {
        return bytes.size();
    }
}
