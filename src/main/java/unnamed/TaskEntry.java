package unnamed;

import java.util.Locale;

/**
 * The tracked state of one named task handler: its priority, its status code (9 while queued,
 * 8 once finished, {@link Integer#MAX_VALUE} for a restored placeholder), the time it took and
 * the error it ended with, if any.
 */
public final class TaskEntry {
    public final String name;
    public final int priority;
    public int status;
    public long latencyMs;
    public Object error;

    public TaskEntry(String name, int priority, int status, long latencyMs, Object error) {
        this.name = name;
        this.priority = priority;
        this.status = status;
        this.latencyMs = latencyMs;
        this.error = error;
    }

    /**
     * The compact form that TaskTracker.describe() joins with "_": name.priority.status.latency.
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "%s.%d.%d.%d", this.name, this.priority, this.status, this.latencyMs);
    }
}
