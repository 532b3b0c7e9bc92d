package unnamed;

/** Number helpers of the compiled files: delays in seconds times a unit, radix checks, comparisons. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** count times unit, e.g. 2 seconds times 1000.0 ms. */
    public static double scale(int count, double unit) {
        return count * unit;
    }

    public static double times(int count, double unit) {
        return scale(count, unit);
    }

    public static double multiply(int count, double unit) {
        return scale(count, unit);
    }

    /** The radix for number text; one outside 2..36 is an error. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    public static int compare(int left, int right) {
        return Integer.compare(left, right);
    }
}
