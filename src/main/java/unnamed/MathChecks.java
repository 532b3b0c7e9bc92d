package unnamed;

/** The argument checks of the integer math helpers. */
public final class MathChecks {
    private MathChecks() {
    }

    /** A division with rounding mode UNNECESSARY that was not exact. */
    public static void checkRoundingUnnecessary(boolean exact) {
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static long checkNonNegative(long value, String role) {
        if (value < 0) {
            throw new IllegalArgumentException(role + " (" + value + ") must be >= 0");
        }
        return value;
    }
}
