/*
 * Iterates a HybridMap's entries in two stages: first the array entries below size, then the
 * overflow map's entry set. index holds the position last returned and keeps counting past size
 * during the overflow stage. That is how remove decides which storage to delete from. removeOnNext
 * allows exactly one remove after each next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class HybridEntryIterator implements Iterator {

    public final HybridMap arrayMap;
    public int index;
    public boolean removeOnNext;
    public Iterator overflowIterator;

    public HybridEntryIterator(HybridMap arrayMap) {
        this.arrayMap = Objects.requireNonNull(arrayMap);
        // Starting at -1 makes the first next return array slot 0.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        int nextIndex = index + 1;
        if (nextIndex < arrayMap.size) {
            return true;
        }
        // hasNext creates the overflow iterator only when the overflow map is non-empty.
        return !arrayMap.overflow.isEmpty() && getOverflowIterator().hasNext();
    }

    @Override
    public final Object next() {
        removeOnNext = true;
        int nextIndex = index + 1;
        index = nextIndex;
        // Once the index reaches size, every later next is served by the overflow iterator.
        return nextIndex < arrayMap.size ? (SortableMapEntry) arrayMap.entries[nextIndex] : (Map.Entry) getOverflowIterator().next();
    }

    @Override
    public final void remove() {
        if (!removeOnNext) {
            Diagnostics.fail("remove() was called before next()");
        } else {
            removeOnNext = false;
            arrayMap.onModified();
            int current = index;
            if (current < arrayMap.size) {
                // Stepping index back one means the next call reads the same slot again, which now
                // holds whatever removeAt left there.
                index = current - 1;
                arrayMap.removeAt(current);
            } else {
                getOverflowIterator().remove();
            }
        }
    }

    public final Iterator getOverflowIterator() {
        Iterator iterator = overflowIterator;
        if (iterator == null) {
            iterator = arrayMap.overflow.entrySet().iterator();
            overflowIterator = iterator;
        }
        return iterator;
    }
}
