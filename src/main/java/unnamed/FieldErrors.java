package unnamed;

/** Rejects a malformed finite field encoding. */
public final class FieldErrors {
    private FieldErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
