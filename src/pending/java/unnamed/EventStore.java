package unnamed;

import java.io.Closeable;

public interface EventStore extends Closeable {

    PersistedEvent createMetadata(TransportContext transportContext, EventInternal eventInternal);
    
    boolean hasEvents(TransportContext transportContext);

    long insertRecord(EventRecord event);

    int count();

    void deleteEvents(Iterable<Event> iterable);

    Iterable getEventsFor(TransportContext transportContext);

    Iterable<EventRecord> getAllEvents();

    void setLastSent(long j, TransportContext transportContext);

    void updateAll(Iterable<Event> iterable);

}
