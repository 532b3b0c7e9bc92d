package unnamed;

/**
 * Error code encoded failure.
 */
public final class CodedException extends ApiException {

    /**
     * Code and message go to ApiException unchanged.
     */
    public CodedException(int code, String message) {
        super(code, message);
    }
}
