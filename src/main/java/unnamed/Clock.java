package unnamed;

/**
 * The system clock as an object (ActiveDateTracker's default, what a ClockProvider hands out): the
 * ad SDK's Clock read from System and SystemClock.
 */
public class Clock implements com.google.android.gms.common.util.Clock {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public long currentThreadTimeMillis() {
        return android.os.SystemClock.currentThreadTimeMillis();
    }
}
