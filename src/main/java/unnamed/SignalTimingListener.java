package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

/** Stand-in for the ad SDK's internals: records how long one signal source took, in the timings bundle under its signal type. */
public final class SignalTimingListener implements Runnable {
    public final SignalCollector collector;
    public final long startTime;
    public final SignalSource source;
    public final Bundle timings;

    public SignalTimingListener(SignalCollector collector, long startTime, SignalSource source, Bundle timings) {
        this.collector = collector;
        this.startTime = startTime;
        this.source = source;
        this.timings = timings;
    }

    @Override
    public void run() {
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        synchronized (timings) {
            timings.putLong(String.valueOf(source.getSignalType()), elapsed);
        }
    }
}
