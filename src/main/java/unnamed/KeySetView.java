/*
 * Shows a CompactHashMap's keys as a live Set. Size, membership and clearing go straight to the
 * map. Removal and iteration first ask for the map's backing Map and, when there is one, act on
 * its key set; otherwise they act on the compact key array.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** CompactHashMap's keys as a set: a live view whose removals take the entries out of the map. */
public final class KeySetView extends AbstractSet {
    public final CompactHashMap map;

    public KeySetView(CompactHashMap map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final boolean remove(Object key) {
        Map backing = this.map.getBackingMap();
        if (backing != null) {
            return backing.keySet().remove(key);
        }
        // removeEntry answers CompactHashMap.ABSENT when the key was not present, and that becomes
        // false.
        return this.map.removeEntry(key) != CompactHashMap.ABSENT;
    }

    @Override
    public final Iterator iterator() {
        Map backing = this.map.getBackingMap();
        if (backing != null) {
            return backing.keySet().iterator();
        }
        return new AbstractHashIterator(this.map) {
            @Override
            public Object valueAt(int i) {
                // Each slot index the base iterator visits is read from the map's current key
                // array.
                return KeySetView.this.map.getKeys()[i];
            }
        };
    }

    @Override
    public final void clear() {
        this.map.clear();
    }
}
