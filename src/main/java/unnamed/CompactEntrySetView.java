package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * CompactHashMap's entries as a set (after Guava's CompactHashMap.EntrySetView): a live view whose
 * removals take the entries out of the map; once the map has moved to a backing map, that map's
 * entry set does the work.
 */
public final class CompactEntrySetView extends AbstractSet {
    public final CompactHashMap map;

    public CompactEntrySetView(CompactHashMap map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Iterator iterator() {
        Map backing = this.map.getBackingMap();
        if (backing != null) {
            return backing.entrySet().iterator();
        }
        return new ChildListAdapter(this.map);
    }

    @Override
    public final boolean contains(Object o) {
        Map backing = this.map.getBackingMap();
        if (backing != null) {
            return backing.entrySet().contains(o);
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        int index = this.map.indexOf(entry.getKey());
        return index != -1 && Objects.equals(this.map.getValues()[index], entry.getValue());
    }

    @Override
    public final boolean remove(Object o) {
        Map backing = this.map.getBackingMap();
        if (backing != null) {
            return backing.entrySet().remove(o);
        }
        if (!contains(o)) {
            return false;
        }
        this.map.removeEntry(((Map.Entry) o).getKey());
        return true;
    }
}
