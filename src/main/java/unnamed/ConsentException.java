package unnamed;

/**
 * The consent SDK's request error: the error code that it reports (3 for a missing application ID,
 * per ConsentRequestBuilder) with its message.
 */
public final class ConsentException extends Exception {
    public final int code;

    public ConsentException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
