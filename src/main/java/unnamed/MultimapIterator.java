package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterates a multimap's keys over its map's entries (Guava's AbstractMapBasedMultimap.KeySet
 * iterator): remove drops the key's whole collection and takes its size off the multimap's total.
 */
public final class MultimapIterator implements Iterator {
    public final MultimapKeySetView owner;
    public final Iterator entries;
    public Map.Entry current;

    public MultimapIterator(MultimapKeySetView owner, Iterator entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        current = (Map.Entry) entries.next();
        return current.getKey();
    }

    @Override
    public void remove() {
        if (current == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection values = (Collection) current.getValue();
        entries.remove();
        owner.multimap.size -= values.size();
        values.clear();
        current = null;
    }
}
