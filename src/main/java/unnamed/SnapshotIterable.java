package unnamed;

import java.util.Iterator;

public final class SnapshotIterable implements Iterable<LogEntry2>, IterMarker
{
    public int size;
    public final int capacity;
    public final TimedPacketDeque<LogEntry2> listeners;
    
    public SnapshotIterable(final int capacity) {
        this.capacity = capacity;
        this.listeners = new TimedPacketDeque<LogEntry2>();
    }
    
    @Override
    public final Iterator<LogEntry2> iterator() {
        LogEntry2[] array;
        synchronized (this.listeners) {
            array = this.listeners.toArray(new LogEntry2[0]);
        }
        return new ArrayOrViewIterator(0, array);
    }
}
