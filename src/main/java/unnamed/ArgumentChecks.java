package unnamed;

/** The failures of an argument check: a value out of its allowed set, or a range outside its array. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An offset and length that do not lie within the array they index. */
    public static void invalidRange() {
        throw new IndexOutOfBoundsException();
    }
}
