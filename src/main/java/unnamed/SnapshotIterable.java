/*
 * Iteration walks a copy of the listeners deque, taken while holding the deque's lock, so changes
 * made during iteration are not seen.
 */
package unnamed;

import java.util.Iterator;

public final class SnapshotIterable implements Iterable<TraceLogRecord>, IterMarker
{
    public int size;
    public final int capacity;
    public final TimedPacketDeque<TraceLogRecord> listeners;
    
    public SnapshotIterable(final int capacity) {
        this.capacity = capacity;
        this.listeners = new TimedPacketDeque<TraceLogRecord>();
    }
    
    @Override
    public final Iterator<TraceLogRecord> iterator() {
        TraceLogRecord[] array;
        // The copy is consistent only if writers also synchronize on this deque.
        synchronized (this.listeners) {
            array = this.listeners.toArray(new TraceLogRecord[0]);
        }
        return new ArrayOrViewIterator(0, array);
    }
}
