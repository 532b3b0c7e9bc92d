package unnamed;

/** Stand-in for the ad SDK's internals: an ad adapter could not show its ad. */
public final class AdShowException extends Exception {
    public AdShowException(String message) {
        super(message);
    }

    public AdShowException(Throwable cause) {
        super(cause);
    }
}
