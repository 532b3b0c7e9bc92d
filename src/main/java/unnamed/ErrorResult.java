package unnamed;

/**
 * A failed request handed on as a result instead of a failed future (TaggedFunction maps each
 * failure to one): its message and the code of the failure's kind.
 */
public final class ErrorResult {

    public final String message;
    public final int errorCode;

    public ErrorResult(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }
}
