package unnamed;

import android.os.SystemClock;

public final class ClockHolder {
  public static final TimeSource2 clock;

  static {
    TimeSource2 timeSource;
    // Prefer the nanosecond clock when the platform provides it.
    try {
      SystemClock.elapsedRealtimeNanos();
      timeSource = new ElapsedNanosClock();
    } catch (Throwable e) {
      SystemClock.elapsedRealtime();
      timeSource = new ElapsedMillisClock();
    }
    clock = timeSource;
  }
}
