package unnamed;

/** A failed ad request: the server or the response could not give an ad, with an error code. */
public class ApiException extends Exception {
    /** The error code; 0 when the failure has none of its own. */
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }
}
