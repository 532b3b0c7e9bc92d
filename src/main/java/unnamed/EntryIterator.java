package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterates a multimap's map view (Guava's AsMap iterator): each entry of the backing map comes out
 * as the key with its collection wrapped; remove drops the key's whole collection and takes its
 * size off the multimap's total.
 */
public final class EntryIterator implements Iterator {
    public final WrappedAsMap owner;
    public final Iterator entries;
    public Collection current;

    public EntryIterator(WrappedAsMap owner) {
        this.owner = owner;
        this.entries = owner.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) entries.next();
        current = (Collection) entry.getValue();
        return owner.wrapEntry(entry);
    }

    @Override
    public void remove() {
        if (current == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        entries.remove();
        owner.owner.size -= current.size();
        current.clear();
        current = null;
    }
}
