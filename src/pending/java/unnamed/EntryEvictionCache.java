/*
 * Keeps at most 20 MediaQueueItem entries keyed by Integer index. When an entry is evicted to make
 * room, its index is appended to the owner queue's pendingItems list; explicit removals and
 * replacements add nothing.
 */
package unnamed;

import android.util.LruCache;

import java.util.ArrayList;

public final class EntryEvictionCache extends LruCache {
    public final MediaQueue owner;

    public EntryEvictionCache(final MediaQueue queue) {
        super(20);
        this.owner = queue;
    }

    @Override
    public final void entryRemoved(final boolean evicted, Object key, Object oldValue, Object newValue) {
        ArrayList pendingItems = owner.pendingItems;
        Integer index = (Integer) key;
        MediaQueueItem oldEntry = (MediaQueueItem) oldValue;
        MediaQueueItem newEntry = (MediaQueueItem) newValue;
        // evicted is false for remove() and for a put() that replaces a value, so only capacity
        // evictions are recorded.
        if (!evicted) {
            return;
        } else {
            Preconditions3.checkNotNull(pendingItems);
            pendingItems.add(index);
        }
    }
}
