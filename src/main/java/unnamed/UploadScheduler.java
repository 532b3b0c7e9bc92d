package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/**
 * The transport's scheduler of event uploads (datatransport's DefaultScheduler): StoreTask stores
 * an event in its event store and then has its work scheduler plan the upload of the event's
 * context.
 */
public final class UploadScheduler {
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public UploadScheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
