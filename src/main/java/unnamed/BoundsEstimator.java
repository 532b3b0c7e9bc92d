/*
 * Fills a two-slot array with a lower and an upper bound. The fixed variant always writes the two
 * values it was built with. The elapsed variant derives both from the device's elapsed real time,
 * its start, its cap and an optional window. Both reuse the caller's array when it has at least
 * two slots, allocate a new one otherwise, and return whichever array they filled.
 */
package unnamed;

import android.os.SystemClock;

public interface BoundsEstimator {
    static final class ElapsedBoundsEstimator implements BoundsEstimator {
        public final long lowerBound;
        public final long upperBound;
        public final long startTime;
        public final long windowUs;
        public final ExoClock clock;

        public ElapsedBoundsEstimator(long lower, long upper, long start, long window, ExoClock clock) {
            this.lowerBound = lower;
            this.upperBound = upper;
            this.startTime = start;
            this.windowUs = window;
            this.clock = clock;
        }

        @Override
        public long[] estimate(long[] bounds) {
            if (bounds == null || bounds.length < 2) {
                bounds = new long[2];
            }

            // Milliseconds times 1000 gives microseconds, so startTime must be in microseconds
            // too; the result is then capped at upperBound.
            long elapsedSinceStart = SystemClock.elapsedRealtime() * 1000L - startTime;
            elapsedSinceStart = Math.min(upperBound, elapsedSinceStart);

            // A window of -1 means no window, so lowerBound is kept. Example: lower 0, upper
            // 10,000,000, start 1,000,000, window 3,000,000 and elapsedRealtime 5,000 ms give
            // elapsed 4,000,000 and bounds [1,000,000, 4,000,000].
            bounds[0] = (windowUs != -1L) ? Math.max(lowerBound, elapsedSinceStart - windowUs) : lowerBound;
            bounds[1] = elapsedSinceStart;

            return bounds;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj != null && ElapsedBoundsEstimator.class == obj.getClass()) {
                ElapsedBoundsEstimator other = (ElapsedBoundsEstimator) obj;
                // Compares only the four long fields; the clock takes no part in equality, which
                // matches hashCode.
                return other.lowerBound == lowerBound && other.upperBound == upperBound &&
                        other.startTime == startTime && other.windowUs == windowUs;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each long is cut to its low 32 bits before mixing, so values that differ only above
            // bit 31 share a hash, though equals still tells them apart.
            int result = 527 + (int) lowerBound;
            result = 31 * result + (int) upperBound;
            result = 31 * result + (int) startTime;
            return 31 * result + (int) windowUs;
        }
    }

    static final class FixedBoundsEstimator implements BoundsEstimator {
        public final long lowerBound;
        public final long upperBound;

        public FixedBoundsEstimator(long lower, long upper) {
            this.lowerBound = lower;
            this.upperBound = upper;
        }

        @Override
        public long[] estimate(long[] bounds) {
            if (bounds == null || bounds.length < 2) {
                bounds = new long[2];
            }
            bounds[0] = lowerBound;
            bounds[1] = upperBound;
            return bounds;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj != null && FixedBoundsEstimator.class == obj.getClass()) {
                FixedBoundsEstimator other = (FixedBoundsEstimator) obj;
                return other.lowerBound == lowerBound && other.upperBound == upperBound;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 527 + (int) lowerBound;
            return 31 * result + (int) upperBound;
        }
    }

    long[] estimate(long[] bounds);
}
