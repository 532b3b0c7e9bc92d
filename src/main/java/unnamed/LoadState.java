package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The state of one load run (the EPG update, a playlist refresh) that the load dialog shows:
 * the run's items, its log, when it started and ended, and the result it ended with. The result
 * stays null while the run goes on.
 */
public class LoadState {

    /** How a run ended. The dialog chooses its text and icon by ordinal. */
    public enum Status {
        OK,
        EMPTY,
        UP_TO_DATE,
        NO_SOURCES,
        FAILED,
        CANCELLED
    }

    public final CopyOnWriteArrayList<LoadItem> items = new CopyOnWriteArrayList<>();
    /** The same list as items, under the name the EPG loader registers its sources by. */
    public final CopyOnWriteArrayList<LoadItem> handlers = items;
    public final LogBuffer log = new LogBuffer();
    /** The same log, under the name a refresh's line sink writes to (SwitchTask kind 1). */
    public final LogBuffer store = log;
    public final long startTime = System.currentTimeMillis() + TaskUtils.retryDelay;
    public volatile long endTime;
    public volatile Status status;
    /** Set when the user stopped the run; loaders check it between sources. */
    public volatile boolean cancelled;
    /** Whether the load dialog shows this run now. */
    public volatile boolean visible;

    /**
     * Whether the run has its result (the callers' name): true once a status is set, after which
     * endTime holds when it ended.
     */
    public final boolean isLoading() {
        return status != null;
    }

    /** Whether the run has ended with its items loaded (OK, or nothing new to load). */
    public final boolean isLoaded() {
        return status == Status.OK || status == Status.UP_TO_DATE;
    }

    /** Ends the run with the status (null reopens it). */
    public final void setStatus(Status status) {
        this.endTime = status != null ? System.currentTimeMillis() + TaskUtils.retryDelay : 0L;
        if (status == Status.CANCELLED) {
            this.cancelled = true;
        }
        this.status = status;
    }

    public final ArrayList<LoadItem> getItems() {
        return new ArrayList<>(items);
    }

    public final ArrayList<LoadItem> items() {
        return getItems();
    }

    /** Records all items gave together. */
    public final int getTotal() {
        int total = 0;
        for (LoadItem item : items) {
            total += item.count.get();
        }
        return total;
    }
}
