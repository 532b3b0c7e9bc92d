/*
 * Entry-set view whose bulk operations write through to a backing multimap map view; subclasses
 * supply that view and the membership test.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class MapEntrySetView2<K, V> extends AbstractSet<Map.Entry<K, V>> {
    // The map view that owns this entry set.
    abstract MultimapBase.AsMapView multimap();

    @Override
    public final void clear() {
        this.multimap().clear();
    }

    @Override
    public abstract boolean contains(Object paramObject);

    @Override
    public final boolean isEmpty() {
        return this.multimap().isEmpty();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        try {
            // requireNonNull makes a null collection throw NullPointerException before anything is
            // removed. If the inherited path throws UnsupportedOperationException, entries are
            // removed one at a time, and the result is true if any removal changed the set.
            return super.removeAll(Objects.requireNonNull(collection));
        } catch (UnsupportedOperationException unsupportedOperationException) {
            boolean bl = false;
            for (Object e : collection) {
                bl |= this.remove(e);
                continue;
            }
            return bl;
        }
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        try {
            return super.retainAll(Objects.requireNonNull(collection));
        } catch (UnsupportedOperationException unsupportedOperationException) {
            // The fallback sizes the key set for the expected count: below 3 it uses n+1, below
            // 2^30 it uses n/0.75+1 (so 6 gives 9), and otherwise Integer.MAX_VALUE.
            int n = collection.size();
            if (n < 3) {
                CollectPreconditions.checkNonnegative(n, "expectedSize");
                n++;
            } else if (n < 1073741824) {
                n = (int) (n / 0.75F + 1.0F);
            } else {
                n = Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(n);
            Iterator<?> iterator = collection.iterator();
            while (true) {
                Object e;
                if (!iterator.hasNext()) {
                    return this.multimap().keySet().retainAll(hashSet);
                }
                e = iterator.next();
                // Only entries this view contains contribute their keys; every other element is
                // skipped. Keys not collected are then removed from the map.
                if (!this.contains(e) || !(e instanceof Map.Entry)) continue;
                Map.Entry entry = (Map.Entry) e;
                hashSet.add(entry.getKey());
            }
        }
    }

    @Override
    public final int size() {
        return this.multimap().delegate.size();
    }
}
