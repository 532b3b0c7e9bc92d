package unnamed;

import android.os.SystemClock;

/** Tracks the ad components' events: how many came and when the last one did. */
public final class LifecycleTracker {
    public int eventCount;
    public long lastEventAt;

    public final synchronized void handleComponentEvent() {
        eventCount++;
        lastEventAt = SystemClock.elapsedRealtime();
    }
}
