package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * The transport runtime's work initializer (the served datatransport's WorkInitializer keeps these
 * two privately): the event store whose contexts still hold events, and the work scheduler that
 * MultiTaskAdapter's critical section hands each of them to again, attempt 1.
 */
public final class TaskInitializer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public TaskInitializer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
