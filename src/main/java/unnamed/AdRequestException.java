package unnamed;

/** An ad request failed: its error code and message. */
public final class AdRequestException extends Exception {
    public final int errorCode;

    public AdRequestException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /** A failure with its code only (BatchResponseParser's AdRequestError). */
    public AdRequestException(int errorCode) {
        this(errorCode, null);
    }
}
