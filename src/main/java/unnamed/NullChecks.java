package unnamed;

/**
 * Null checks of the component wiring: each returns its argument and throws
 * NullPointerException when that is null.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** The message names what was null. */
    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " cannot be null");
        }
        return reference;
    }

    public static <T> T requireNonNull(T reference) {
        return checkNotNull(reference);
    }

    public static <T> T require(T reference) {
        return checkNotNull(reference);
    }

    /** For a value that a provider returns: a provider may not return null. */
    public static <T> T requireReturn(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }

    public static <T> T check(T reference) {
        return checkNotNull(reference);
    }
}
