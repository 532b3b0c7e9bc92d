package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/** Delays for the start-up's scheduled work. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** A random delay from min (inclusive) to max (exclusive), in ms; min when the range is empty. */
    public static long randomLong(long min, long max) {
        return max > min ? ThreadLocalRandom.current().nextLong(min, max) : min;
    }

    public static long minutesToMillis(long minutes) {
        return minutes * 60_000L;
    }

    /** A period of whole days, in ms (the start prompt shows at most once per period). */
    public static long period(int days) {
        return days * 86_400_000L;
    }
}
