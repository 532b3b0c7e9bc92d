package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

/** Goes over a field map's entries, giving a lazy field's entry with its message as the value. */
public final class LazyEntryIterator implements Iterator {
    public final Iterator entries;

    public LazyEntryIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) entries.next();
        if (entry.getValue() instanceof LazyMessageField) {
            return new AbstractMap.SimpleEntry(entry.getKey(), ((LazyMessageField) entry.getValue()).value);
        }
        return entry;
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
