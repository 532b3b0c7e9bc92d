/*
 * Stateless long arithmetic helpers: addition that throws on overflow, division rounded by a
 * RoundingMode, a binary greatest common divisor for non-negative inputs, and multiplication that
 * clamps to Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping.
 */
package unnamed;

import java.math.RoundingMode;

public final class LongMath {
    public static long checkedAdd(long a, long b) {
        long value = a + b;

        // Overflow is only possible when both operands share a sign and the sum's sign differs
        // from it, as in Long.MAX_VALUE + 1.
        if (!((a ^ b) < 0L | (a ^ value) >= 0L)) {
            throw new ArithmeticException(Preconditions4.concat("overflow: checkedAdd(", a, ", ", b, ")"));
        }

        return value;
    }

    public static long divide(long dividend, long divisor, RoundingMode mode) {
        // Forces a NullPointerException for a null mode, even when the division is exact.
        mode.getClass();
        // Java division truncates toward zero, so the cases below only decide whether to step one
        // unit away from zero. A zero divisor throws ArithmeticException here.
        long quotient = dividend / divisor;
        long remainder = dividend - divisor * quotient;

        if (remainder == 0L) {
            return quotient;
        }

        // 1 when the exact quotient is positive, -1 when it is negative
        int signum = ((int) ((dividend ^ divisor) >> 63)) | 1;

        switch (mode) {
            case UNNECESSARY:
                MathChecks.checkRoundingUnnecessary(false);
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return quotient;
            case UP:
                break;
            case CEILING:
                if (signum > 0) {
                    break;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                long absRemainder = Math.abs(remainder);
                // Negative, zero or positive as the remainder is below, at or above half the
                // divisor; for 7 / 2 it is 1 - (2 - 1) = 0, a tie.
                long comparedToHalf = absRemainder - (Math.abs(divisor) - absRemainder);
                if (comparedToHalf == 0L) {
                    // Ties move away from zero only under HALF_UP, or under HALF_EVEN when the
                    // truncated quotient is odd. So 7 / 2 gives 4 under HALF_EVEN and 3 under
                    // HALF_DOWN.
                    if (mode != RoundingMode.HALF_UP && (mode != RoundingMode.HALF_EVEN || (1L & quotient) == 0L)) {
                        return quotient;
                    }
                    break;
                }

                if (comparedToHalf > 0L) {
                    break;
                }
                return quotient;
            }
            default:
                Diagnostics.unreachable();
                return 0L;
        }

        // Steps away from zero: for example, -7 / 2 under FLOOR truncates to -3 and becomes -4.
        return quotient + (long) signum;
    }

    public static long gcd(long a, long b) {
        MathChecks.checkNonNegative(a, "");
        MathChecks.checkNonNegative(b, "");

        if (a == 0L) {
            return b;
        }

        if (b == 0L) {
            return a;
        }

        // Binary GCD: strip the common powers of two, then subtract
        int tz1 = Long.numberOfTrailingZeros(a);
        long x = a >> tz1;

        int tz2 = Long.numberOfTrailingZeros(b);
        long y = b >> tz2;

        while (x != y) {
            long delta = x - y;
            // minDeltaOrZero is delta when negative and 0 otherwise, so x gets |x - y| stripped of
            // twos and y becomes min(x, y). For gcd(12, 18), 3 and 9 reduce to 3, which is then
            // shifted by min(2, 1) to give 6.
            long minDeltaOrZero = delta >> 63 & delta;
            long absDelta = delta - minDeltaOrZero - minDeltaOrZero;
            x = absDelta >> Long.numberOfTrailingZeros(absDelta);
            y += minDeltaOrZero;
        }

        return x << Math.min(tz1, tz2);
    }

    public static long saturatedMultiply(long a, long b) {
        int lz = Long.numberOfLeadingZeros(a);
        lz += Long.numberOfLeadingZeros(~a);
        lz += Long.numberOfLeadingZeros(b);
        lz += Long.numberOfLeadingZeros(~b);

        // Above 65 combined leading zero or one bits, the product fits in 64 bits and needs no
        // check.
        if (lz > 65) {
            return a * b;
        }

        // Long.MAX_VALUE, or Long.MIN_VALUE when the signs differ
        long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;

        // Below 64 bits the product surely overflows, as does a negative a times b =
        // Long.MIN_VALUE. Otherwise the product is checked by dividing it back.
        if (!(lz < 64 | b == Long.MIN_VALUE & a < 0L)) {
            long result = a * b;
            if (a == 0L || result / a == b) {
                return result;
            }
        }

        return limit;
    }
}
