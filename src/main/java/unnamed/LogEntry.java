package unnamed;

import android.util.Log;

/** Writes one message to the log at the given priority (android.util.Log's levels) when run. */
public final class LogEntry implements Action {
    public final int priority;
    public final String message;

    public LogEntry(int priority, String message) {
        this.priority = priority;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        Log.println(this.priority, "LogEntry", String.valueOf(this.message));
        return UnitObject.instance;
    }
}
