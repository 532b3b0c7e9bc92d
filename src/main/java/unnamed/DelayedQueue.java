package unnamed;

import android.os.Handler;

import java.util.LinkedList;

/**
 * Actions queued to run on the main thread at a given time (DispatchRunnable13 kind 5 queues each
 * 20 ms ahead, and schedules the run when the queue was empty): scheduleAt posts the run, which
 * runs and drops every entry whose time has come and schedules the next one.
 */
public final class DelayedQueue {
    public final LinkedList<Entry> entries = new LinkedList<>();

    public static final class Entry {
        public final long time;
        public final Action action;

        public Entry(long time, Action action) {
            this.time = time;
            this.action = action;
        }
    }

    /** Posts the queue's run on the main thread for the given time (wall clock, with TaskUtils' offset). */
    public static void scheduleAt(final DelayedQueue queue, long time) {
        long delay = Math.max(0L, time - (System.currentTimeMillis() + TaskUtils.retryDelay));
        TaskUtils.mainHandler.getValue().postDelayed(new Runnable() {
            @Override
            public void run() {
                queue.runDue();
            }
        }, delay);
    }

    public void runDue() {
        long now = System.currentTimeMillis() + TaskUtils.retryDelay;
        while (!entries.isEmpty() && entries.getFirst().time <= now) {
            entries.removeFirst().action.invoke();
        }
        if (!entries.isEmpty()) {
            scheduleAt(this, entries.getFirst().time);
        }
    }
}
