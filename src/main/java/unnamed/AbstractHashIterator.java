/*
 * Iterates a CompactHashMap by dense entry index from 0 to size − 1, and leaves each subclass to
 * turn an index into the key, value or entry it yields through valueAt. The map's metadata field
 * works as a modification stamp. The iterator takes a copy at construction, and next and remove
 * throw a concurrent-modification failure when the map's stamp no longer matches. remove adds 32
 * to its own copy before handing the removal to the map.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractHashIterator implements Iterator {
    public final CompactHashMap collection;
    public int expectedModCount;
    public int index;
    public int lastReturned;

    public AbstractHashIterator(CompactHashMap compactHashMap) {
        this.collection = compactHashMap;
        this.expectedModCount = compactHashMap.metadata;
        // -1 marks an exhausted iterator, so an empty map makes hasNext false at once.
        this.index = compactHashMap.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    public abstract Object valueAt(int i);

    @Override
    public final boolean hasNext() {
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        CompactHashMap compactHashMap = this.collection;
        if (compactHashMap.metadata != this.expectedModCount) {
            Failures.throwConcurrentModification();
            return null;
        } else if (hasNext()) {
            int i = this.index;
            this.lastReturned = i;
            Object valueAt = valueAt(i);
            // Moves to the next slot, or to -1 once past the last index; with size 3, returning
            // index 2 ends the iteration.
            int i2 = this.index + 1;
            if (i2 >= compactHashMap.size) {
                i2 = -1;
            }
            this.index = i2;
            return valueAt;
        } else {
            ResultHelper.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        CompactHashMap compactHashMap = this.collection;
        if (compactHashMap.metadata == this.expectedModCount) {
            // lastReturned is -1 until next runs and again after each remove, so a second remove
            // in a row fails here.
            IndexChecks.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
            this.expectedModCount += 32;
            compactHashMap.remove(compactHashMap.getKeys()[this.lastReturned]);
            // Moves back one so the next call reads the slot just vacated; an index already at -1
            // becomes -2, which still counts as exhausted.
            this.index--;
            this.lastReturned = -1;
            return;
        }
        Failures.throwConcurrentModification();
    }
}
