/*
 * Integer helpers that either throw ArithmeticException or return an exact or ceiling-rounded
 * result.
 */
package unnamed;

import java.math.RoundingMode;

public final class IntMath {
    public static int checkedAdd2(int i, int i2) {
        long j = i;
        long j2 = i2;
        int i3 = (int) (j + j2);
        // The sum is computed in long and then narrowed, and an overflow flips the result's sign
        // against both operands. Example: MAX_VALUE + 1 narrows to MIN_VALUE, which is negative
        // while both inputs are positive, so it throws.
        if (((i3 ^ j) & (i3 ^ j2)) < 0) {
            throw new ArithmeticException(Preconditions4.concat("overflow: checkedAdd(", i, ", ", i2, ")"));
        }
        return i3;
    }

    public static int divideCeiling(int i, int i2) {
        RoundingMode roundingMode = RoundingMode.CEILING;
        roundingMode.getClass();
        if (i2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int i3 = i / i2;
        int i4 = i - (i2 * i3);
        if (i4 != 0) {
            // i5 is -1 when the operands' signs differ and 0 otherwise, so i6 is -1 or 1. With the
            // mode fixed at CEILING, 7/2 gives quotient 3 and i6 1, so the result is 4. For -7/2
            // the quotient is -3 and i6 is -1, so the result stays -3.
            int i5 = (i ^ i2) >> 31;
            int i6 = i5 | 1;
            switch (roundingMode) {
                case UNNECESSARY:
                    MathChecks.checkRoundingUnnecessary(false);
                    return i3;
                case DOWN:
                    return i3;
                case FLOOR:
                    return i5 >= 0 ? i3 : i3 - 1;
                case UP:
                    break;
                case CEILING:
                    return i6 > 0 ? i3 + 1 : i3;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    int abs = Math.abs(i4);
                    int abs2 = abs - (Math.abs(i2) - abs);
                    if (abs2 == 0) {
                        RoundingMode roundingMode2 = RoundingMode.HALF_UP;
                        RoundingMode roundingMode3 = RoundingMode.HALF_EVEN;
                        return i3;
                    } else if (abs2 <= 0) {
                        return i3;
                    }
                    break;
                default:
                    Checks.unreachable();
                    return 0;
            }
            return i3 + i6;
        }
        return i3;
    }
}
