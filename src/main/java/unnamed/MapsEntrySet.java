package unnamed;

import java.util.AbstractSet;
import java.util.Map;

/**
 * The entry set of a map view (Guava's Maps.EntrySet, the base of a multimap map view's
 * EntrySetView): its size, emptiness and clearing are the view's.
 */
public abstract class MapsEntrySet extends AbstractSet {
    public final Map map() {
        return ((EntrySetView) this).owner;
    }

    @Override
    public int size() {
        return map().size();
    }

    @Override
    public boolean isEmpty() {
        return map().isEmpty();
    }

    @Override
    public void clear() {
        map().clear();
    }
}
