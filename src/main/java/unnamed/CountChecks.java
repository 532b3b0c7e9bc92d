package unnamed;

/** Checks of counts and sizes given to collections. */
public final class CountChecks {
    private CountChecks() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
