package unnamed;

/** Turns the throwable an ad load failed with into the ad error reported to listeners. */
public final class AdErrors {
    /** The internal-error code: the cause is not one of the service's own errors. */
    public static final int INTERNAL_ERROR = 0;
    public static final String DOMAIN = "com.google.android.gms.ads";

    private AdErrors() {
    }

    public static AdError fromThrowable(Throwable e, Object details) {
        String message = e == null ? "Internal error." : String.valueOf(e.getMessage());
        if (details != null) {
            message = message + " " + details;
        }
        return new AdError(INTERNAL_ERROR, message, DOMAIN);
    }
}
