package unnamed;

import android.os.SystemClock;

/** The time since boot in microseconds, read from the platform's nanosecond clock. */
public final class ElapsedNanosClock extends TimeSource2 {
    @Override
    public final long getTimeUs() {
        return SystemClock.elapsedRealtimeNanos() / 1000L;
    }
}
