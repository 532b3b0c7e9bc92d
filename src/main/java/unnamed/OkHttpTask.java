/*
 * Base for a named task whose subclasses supply a delay. lastRunTime starts at -1, and toString
 * gives the name.
 */
package unnamed;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class OkHttpTask {
    public final String name;
    public final boolean enabled;
    public long lastRunTime;
    public TaskQueue listener;

    public abstract long getDelayMillis();

    public OkHttpTask(String str, boolean enabled) {
        this.name = str;
        this.enabled = enabled;
        this.lastRunTime = -1L;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.name;
    }
}
