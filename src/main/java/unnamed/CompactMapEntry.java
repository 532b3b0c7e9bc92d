/*
 * Presents one slot of a CompactHashMap as a Map.Entry that keeps its key and caches the slot
 * index. The index can go stale when the map moves or removes entries, so each value read or write
 * first checks it with refreshIndex. Once the map has switched to a backing Map, reads and writes
 * go straight to that map by key instead.
 */
package unnamed;

import java.util.Map;

public final class CompactMapEntry extends AbstractMapEntry {
    public int index;
    public final Object key;
    public final CompactHashMap map;

    public CompactMapEntry(CompactHashMap compactHashMap, int i) {
        super(0);
        this.map = compactHashMap;
        Object obj = CompactHashMap.ABSENT;
        this.key = compactHashMap.getKeys()[i];
        this.index = i;
    }

    /**
     * Keeps the cached index only if it is in range and the slot still holds this key. Otherwise
     * it looks the key up again with indexOf. For example, if the entry was made at slot 3 and
     * another key has since been moved into slot 3, the comparison fails and index becomes the
     * key's new slot, or -1 if the key is gone.
     */
    public final void refreshIndex() {
        int i = this.index;
        Object obj = this.key;
        CompactHashMap compactHashMap = this.map;
        if (i == -1 || i >= compactHashMap.size() || !UriCryptoHelper.areEqual(obj, compactHashMap.getKeys()[this.index])) {
            Object obj2 = CompactHashMap.ABSENT;
            this.index = compactHashMap.indexOf(obj);
        }
    }

    @Override // unnamed.AbstractMapEntry, java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // unnamed.AbstractMapEntry, java.util.Map.Entry
    public final Object getValue() {
        CompactHashMap compactHashMap = this.map;
        Map map = compactHashMap.getBackingMap();
        if (map != null) {
            return map.get(this.key);
        }
        refreshIndex();
        int i = this.index;
        // The key is no longer in the map, so this reads as null.
        if (i == -1) {
            return null;
        }
        return compactHashMap.getValues()[i];
    }

    @Override // unnamed.AbstractMapEntry, java.util.Map.Entry
    public final Object setValue(Object obj) {
        CompactHashMap compactHashMap = this.map;
        Map map = compactHashMap.getBackingMap();
        Object obj2 = this.key;
        if (map != null) {
            return map.put(obj2, obj);
        }
        refreshIndex();
        int i = this.index;
        // If the key was removed, the write puts it back through the map's normal put rather than
        // into a stale slot, and reports no previous value.
        if (i == -1) {
            compactHashMap.put(obj2, obj);
            return null;
        }
        Object obj3 = compactHashMap.getValues()[i];
        compactHashMap.getValues()[this.index] = obj;
        return obj3;
    }
}
