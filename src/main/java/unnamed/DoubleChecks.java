/*
 * Tests whether a double is a finite whole number by counting the fraction bits that remain in its
 * significand.
 */
package unnamed;

public final class DoubleChecks {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    public static final boolean isExactlyRepresentable(double d) {
        // NaN and infinities report exponent 1024 and return false. Zero returns true below.
        if (Math.getExponent(d) <= 1023) {
            if (d != 0.0) {
                if (Math.getExponent(d) <= 1023) {
                    int exp = Math.getExponent(d);
                    long mantissa = Double.doubleToRawLongBits(d) & 4503599627370495L;
                    if (exp == -1023) {
                        mantissa <<= 1;
                    } else {
                        mantissa |= 4503599627370496L;
                    }
                    // The bits after the binary point number 52 minus the trailing zeros. Example:
                    // 6.0 has exponent 2 and 51 trailing zeros, and 1 <= 2 gives true. 0.5 has
                    // exponent -1 and 52 zeros, and 0 <= -1 gives false. Subnormals always fail.
                    return 52 - Long.numberOfTrailingZeros(mantissa) <= Math.getExponent(d);
                }
                Preconditions4.fail("not a normal value");
                return false;
            }
            return true;
        }
        return false;
    }
}
