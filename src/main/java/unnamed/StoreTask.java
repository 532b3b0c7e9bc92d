/*
 * Runs inside a datatransport SynchronizationGuard critical section: it writes the event's
 * metadata for its transport context to the scheduler's event store, then asks the work scheduler
 * to schedule that context, passing 1. Storing comes first so the event is persisted before work
 * is scheduled.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class StoreTask implements com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection {
   public final UploadScheduler scheduler;
   public final TransportContext context;
   public final EventInternal event;

   public StoreTask(UploadScheduler scheduler, TransportContext context, EventInternal event) {
      this.scheduler = scheduler;
      this.context = context;
      this.event = event;
   }

   @Override
   public final Object execute() {
      EventInternal p = this.event;
      UploadScheduler a1 = this.scheduler;
      EventStore d = a1.eventStore;
      TransportContext e = this.context;
      d.createMetadata(e, p);
      a1.workScheduler.schedule(e, 1);
      return null;
   }

}
