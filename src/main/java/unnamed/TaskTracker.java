/*
 * Tracks a numeric state for each handler in insertion order and renders the tracked states as one
 * string joined by "_". restore seeds entries with the Integer.MAX_VALUE state, which describe
 * leaves out. enqueue gives a handler state 9 and hooks a completion callback onto its future.
 * markFinished sets state 8 unless isRunning is true. All the public methods lock the tracker
 * itself.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskTracker {
    /**
     * Keyed by handler. Putting a handler again replaces its entry but keeps its original
     * position, so describe lists handlers in the order they were first inserted.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
    public final ServiceConfig clock;
    public final AdapterResponseInfoCollector callbackService;
    public final TaskQueue queue;
    public final TaskScheduler scheduler;
    public final boolean isEnabled;
    public long lastUpdateTime;
    public boolean isRunning;
    public long startTime;
    /** Set when the request queue settles: its run time, and the handlers whose results it kept. */
    public long elapsed;
    public final ArrayList finishedItems = new ArrayList();
    
    public TaskTracker(ServiceConfig clock, TaskScheduler scheduler, AdapterResponseInfoCollector callbackService, TaskQueue queue) {
        super();
        this.clock = clock;
        this.scheduler = scheduler;
        // Read once from the flag store at construction, so later changes to the flag do not reach
        // this tracker.
        this.isEnabled = ((boolean)StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.trackingFlag));
        this.callbackService = callbackService;
        this.queue = queue;
    }
    
    public final synchronized void enqueue(ResultPair batch, ClockSource handler, ListenableFuture2 future, ResultListener listener) {
        AdRequestMetadata metadata = (AdRequestMetadata)batch.second.commonData;
        long now = clock.now();
        String name = handler.name;
        // Handlers without a name are neither tracked nor given a callback. Unlike in restore, an
        // empty name still passes here.
        if (name != null) {
            this.entries.put(handler, new TaskEntry(name, handler.priority, 9, 0L, null));
            TaskCompletionCallback listener2 = new TaskCompletionCallback(this, now, metadata, handler, name, listener, batch);
            // The callback receives the enqueue time and is attached to the future to run on
            // ServiceExecutors.executor.
            future.addListener(new CallbackRunner(future, 0, listener2), ServiceExecutors.executor);
        }
    }
    
    public final synchronized String describe() {
        ArrayList states = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            TaskEntry state = (TaskEntry) entry.getValue();
            // Entries still at Integer.MAX_VALUE are omitted. Example: restore([a, b]) then
            // enqueue(a) makes describe() return a's text alone.
            if (state.status != Integer.MAX_VALUE) {
                states.add(state.toString());
            }
        }
        return TextUtils.join("_", states);
    }
    
    public final synchronized void restore(List handlers) {
        this.lastUpdateTime = clock.now();
        Iterator iterator = handlers.iterator();
        while (iterator.hasNext()) {
            ClockSource handler = (ClockSource) iterator.next();
            if (!TextUtils.isEmpty(handler.name)) {
                entries.put(handler, new TaskEntry(handler.name, handler.priority, Integer.MAX_VALUE, 0L, null));
            }
        }
    }
    
    public final synchronized void markFinished(ClockSource eventHandler) {
        TaskEntry state = (TaskEntry) entries.get(eventHandler);
        if (state == null) {
            return;
        }
        if (!isRunning) {
            state.status = 8;
        }
    }
}
