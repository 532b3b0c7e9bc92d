package unnamed;

import kotlin.internal.ProgressionUtilKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Integer range helpers, on kotlin's ranges.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** The numbers from from (inclusive) up to to (exclusive). */
    public static IntRange range(int from, int to) {
        return RangesKt.until(from, to);
    }

    /** The same range walked with the given step (a negative step walks it backwards). */
    public static IntProgression withStep(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    /** value, raised to min or lowered to max. */
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The last number that a walk from start towards end by step reaches. */
    public static int progressionLast(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
