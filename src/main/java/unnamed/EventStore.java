/*
 * Declares a closeable store of transport events. Going by its method names, it records events,
 * checks for and fetches events per TransportContext, counts them, updates or deletes persisted
 * events, and sets a last-sent value per context. Implementations must release their resources on
 * close, as the Closeable parent requires.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.io.Closeable;

public interface EventStore extends Closeable {

    /** A step run against the store, such as a query whose result it maps. */
    interface Function<T, U> {
        U apply(T t);
    }

    PersistedEvent createMetadata(TransportContext transportContext, EventInternal eventInternal);
    
    boolean hasEvents(TransportContext transportContext);

    long insertRecord(EventInternal event);

    int count();

    void deleteEvents(Iterable<PersistedEvent> iterable);

    Iterable getEventsFor(TransportContext transportContext);

    Iterable<EventInternal> getAllEvents();

    void setLastSent(long j, TransportContext transportContext);

    void updateAll(Iterable<PersistedEvent> iterable);

}
