package unnamed;

/** The failure that CallbackAdapter hands its delegate when a service call answers an error message. */
public final class CallbackException extends Exception {
    public CallbackException(String message) {
        super(message);
    }
}
