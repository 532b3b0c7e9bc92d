package unnamed;

/** The failure a future is finished with when finishing it failed. */
public final class FutureFailureException extends Exception {
    public FutureFailureException(String message) {
        super(message);
    }
}
