package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * The values of a map, read off its entry iterator; removal goes through to the map. Both kinds
 * (0 and 1, the two values views that build it) read the entry's value.
 */
public final class ValueIterator implements Iterator {
    public final Iterator entries;
    public final int kind;

    public ValueIterator(Iterator entries, int kind) {
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public final Object next() {
        return ((Map.Entry) entries.next()).getValue();
    }

    @Override
    public final void remove() {
        entries.remove();
    }
}
