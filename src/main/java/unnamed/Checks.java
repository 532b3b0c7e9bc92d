package unnamed;

/**
 * Argument and state checks (Kotlin's and Guava's): null-safe equality, non-null references,
 * failed requirements and a `when` that matched no branch.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, String template, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }

    /** A failed requirement. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A `when` over an enum met a value that it has no branch for. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
