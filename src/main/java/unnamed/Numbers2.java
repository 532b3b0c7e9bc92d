package unnamed;

/** Number formatting for labels. */
public final class Numbers2 {
    private Numbers2() {
    }

    /** A whole value without its ".0" (25.0 gives 25), any other value as it is (29.97). */
    public static Number format(double value) {
        if (value == Math.rint(value) && Math.abs(value) < Long.MAX_VALUE) {
            return Long.valueOf((long) value);
        }
        return Double.valueOf(value);
    }
}
