package unnamed;

/** Failures of calls that the running WebView cannot serve. */
public final class ApiErrors {
    private ApiErrors() {
    }

    /** Throws UnsupportedOperationException with the message. */
    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
