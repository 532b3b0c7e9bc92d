package unnamed;

import android.util.Log;

/** Notes a usage event (category, kind and a label, e.g. PiP "start") in the log; nothing is sent anywhere. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(EventCategory category, EventKind kind, String label) {
        Log.d("EventTracker", category + ", " + kind + ": " + label);
    }
}
