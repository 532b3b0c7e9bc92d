package unnamed;

import android.os.SystemClock;

/** The time since boot in microseconds, read from the millisecond clock where no nanosecond one is. */
public final class ElapsedMillisClock extends TimeSource2 {
    @Override
    public final long getTimeUs() {
        return SystemClock.elapsedRealtime() * 1000L;
    }
}
