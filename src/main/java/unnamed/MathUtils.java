/*
 * Clamps ints, longs and floats into a closed range and rejects an empty range, and forwards
 * Kotlin range building to RangesKt. The clampX and coerceIn methods, like the range, indices and
 * random aliases, only forward to these bodies.
 */
package unnamed;

import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongProgression;
import kotlin.ranges.RangesKt;

/**
 * Number helpers: clamping a value into a range, and Kotlin's integer ranges (half-open ranges,
 * steps and a random pick).
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** value times factor: the multiply step of DispatchAction.sumWithOffset's hash sum. */
    public static int scale(int value, int factor) {
        // The product wraps on int overflow, as plain multiplication does, and nothing checks for
        // it.
        return value * factor;
    }

    public static int clamp(int value, int min, int max) {
        // A range where min equals max is allowed and gives that value; only min above max throws.
        if (min > max) {
            throw new IllegalArgumentException("Cannot clamp to an empty range: " + min + ".." + max);
        }
        // A value below min gives min, and any other value gives the smaller of value and max:
        // clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
        return value < min ? min : Math.min(value, max);
    }

    public static long clamp(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot clamp to an empty range: " + min + ".." + max);
        }
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot clamp to an empty range: " + min + ".." + max);
        }
        // A NaN value passes the min test and Math.min returns NaN, so NaN comes back unclamped.
        return value < min ? min : Math.min(value, max);
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static long clampLong(long value, long min, long max) {
        return clamp(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return clamp(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return clamp(value, min, max);
    }

    /** from until to: the half-open range [from, to). */
    public static IntRange until(int from, int to) {
        // until(2, 5) holds 2, 3 and 4, and when to is at or below from the range is empty.
        return RangesKt.until(from, to);
    }

    public static IntRange range(int from, int to) {
        return until(from, to);
    }

    public static IntRange indices(int from, int to) {
        return until(from, to);
    }

    public static IntRange exclusiveRange(int from, int to) {
        return until(from, to);
    }

    public static IntProgression withStep(IntProgression progression, int step) {
        // Kotlin's step needs a positive step and throws IllegalArgumentException for any other.
        return RangesKt.step(progression, step);
    }

    public static IntProgression step(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    public static LongProgression step(LongProgression progression, long step) {
        return RangesKt.step(progression, step);
    }

    public static int randomIn(IntRange range, Random random) {
        // Kotlin throws NoSuchElementException when range is empty.
        return RangesKt.random(range, random);
    }

    public static int random(IntRange range, Random random) {
        return RangesKt.random(range, random);
    }
}
