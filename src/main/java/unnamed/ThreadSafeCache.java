/*
 * A map for concurrent readers. Readers first check the volatile size, then read the volatile
 * snapshot without a lock, and take the lock to read mutableMap only when snapshot is null. Every
 * writer is synchronized. In snapshot mode a write builds a fresh HashMap and publishes it by
 * reassigning snapshot, so a published snapshot map is never changed afterwards. Once a write
 * leaves more than 16 entries, that copy becomes mutableMap and snapshot is set to null; later
 * writes change mutableMap in place, and only clear returns the cache to snapshot mode.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Up to 16 entries live in an immutable snapshot that is read without locking;
// larger contents move to a mutable map that is only touched under this lock.
public final class ThreadSafeCache<Key, Value> {
    /**
     * Kept equal to the size of whichever map is active; a value of 0 lets readers return empty
     * results without touching either map.
     */
    public volatile int size;
    /**
     * Null until a write first pushes the size past 16, and set back to null by clear.
     */
    public HashMap mutableMap;
    /**
     * Null exactly while mutableMap is the active store.
     */
    public volatile Map<Key, ? extends Value> snapshot;

    /**
     * With more than 16 entries in the given map, the cache starts out in mutable mode.
     */
    public ThreadSafeCache(Map<Key, ? extends Value> map) {
        this(3);
        putAll(map);
    }

    /**
     * The int argument is not used; the cache starts empty in snapshot mode, with size 0.
     */
    public ThreadSafeCache(int i) {
        this.snapshot = EmptyAttributes.INSTANCE;
    }

    /**
     * Does nothing when already empty; otherwise it goes back to an empty snapshot and drops
     * mutableMap.
     */
    public final synchronized void clear() {
        if (this.size == 0) {
            return;
        }
        this.snapshot = EmptyAttributes.INSTANCE;
        this.mutableMap = null;
        this.size = 0;
    }

    public final Value get(Key key) {
        if (this.size == 0) {
            return null;
        }
        Map<Key, ? extends Value> map = this.snapshot;
        if (map != null) {
            return map.get(key);
        }
        synchronized (this) {
            // Snapshot is read again under the lock because clear may have run since the unlocked
            // read, setting mutableMap to null and restoring a snapshot.
            Map<Key, ? extends Value> map2 = this.snapshot;
            return (Value) (map2 != null ? map2 : this.mutableMap).get(key);
        }
    }

    public final List<Value> values() {
        if (this.size == 0) {
            return EmptyList.INSTANCE;
        }
        Map<Key, ? extends Value> map = this.snapshot;
        if (map != null) {
            return ListUtils.toList((Iterable) map.values());
        }
        synchronized (this) {
            Map<Key, ? extends Value> map2 = this.snapshot;
            return ListUtils.toList((Iterable) (map2 != null ? map2 : this.mutableMap).values());
        }
    }

    /**
     * In mutable mode the predicate runs while the cache's lock is held, so a slow predicate
     * delays writers and other locked reads.
     */
    public final List<Value> filterValues(Function1<? super Value, Boolean> function1) {
        if (this.size == 0) {
            return EmptyList.INSTANCE;
        }
        Map<Key, ? extends Value> map = this.snapshot;
        if (map != null) {
            ArrayList<Value> arrayList = new ArrayList<>();
            for (Object obj : (Iterable) map.values()) {
                if (function1.invoke((Value) obj).booleanValue()) {
                    arrayList.add((Value) obj);
                }
            }
            return arrayList;
        }
        synchronized (this) {
            Map<Key, ? extends Value> map2 = this.snapshot;
            ArrayList<Value> arrayList2 = new ArrayList<>();
            for (Object obj2 : (Iterable) (map2 != null ? map2 : this.mutableMap).values()) {
                if (function1.invoke((Value) obj2).booleanValue()) {
                    arrayList2.add((Value) obj2);
                }
            }
            return arrayList2;
        }
    }

    public final List<ThreadSafeCache<Key, Value>.Entry> entries() {
        if (this.size == 0) {
            return EmptyList.INSTANCE;
        }
        Map<Key, ? extends Value> map = this.snapshot;
        if (map != null) {
            Iterable iterable = map.entrySet();
            // Each map entry is wrapped in a new Entry, so callers get plain key-value pairs
            // rather than the map's own entries.
            ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                arrayList.add(new Entry(entry.getKey(), entry.getValue()));
            }
            return arrayList;
        }
        ArrayList arrayList2;
        synchronized (this) {
            Map<Key, ? extends Value> map2 = this.snapshot;
            Iterable iterable2 = (map2 != null ? map2 : this.mutableMap).entrySet();
            arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(iterable2, 10));
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                Map.Entry entry2 = (Map.Entry) it2.next();
                arrayList2.add(new Entry(entry2.getKey(), entry2.getValue()));
            }
        }
        return arrayList2;
    }

    public final void forEachEntry(Function1<? super ThreadSafeCache<Key, Value>.Entry, UnitObject> function1) {
        if (this.size == 0) {
            return;
        }
        Map<Key, ? extends Value> map = this.snapshot;
        // Same two paths as the other readers; in mutable mode the callback runs under the lock
        // for each entry.
        if (map == null) {
            synchronized (this) {
                Map<Key, ? extends Value> map2 = this.snapshot;
                Iterator it = (map2 != null ? map2 : this.mutableMap).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    function1.invoke(new Entry(entry.getKey(), entry.getValue()));
                }
            }
            return;
        }
        for (Map.Entry<Key, ? extends Value> entry2 : map.entrySet()) {
            function1.invoke(new Entry(entry2.getKey(), entry2.getValue()));
        }
    }

    public final List<ThreadSafeCache<Key, Value>.Entry> filterEntries(Function2<? super Key, ? super Value, Boolean> function2) {
        if (this.size == 0) {
            return EmptyList.INSTANCE;
        }
        Map<Key, ? extends Value> map = this.snapshot;
        if (map != null) {
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) map.entrySet()) {
                Entry entry2 = null;
                if (function2.invoke((Key) entry.getKey(), (Value) entry.getValue()).booleanValue()) {
                    entry2 = new Entry(entry.getKey(), entry.getValue());
                }
                if (entry2 != null) {
                    arrayList.add(entry2);
                }
            }
            return arrayList;
        }
        ArrayList arrayList2;
        synchronized (this) {
            Map<Key, ? extends Value> map2 = this.snapshot;
            arrayList2 = new ArrayList();
            for (Map.Entry entry2 : (Iterable<Map.Entry>) (Iterable) (map2 != null ? map2 : this.mutableMap).entrySet()) {
                Entry entry3 = null;
                if (function2.invoke((Key) entry2.getKey(), (Value) entry2.getValue()).booleanValue()) {
                    entry3 = new Entry(entry2.getKey(), entry2.getValue());
                }
                if (entry3 != null) {
                    arrayList2.add(entry3);
                }
            }
        }
        return arrayList2;
    }

    /**
     * A null value means remove the key; with an empty cache a null value returns at once.
     */
    public final synchronized void put(Key key, Value value) {
        if (value == null) {
            if (this.size == 0) {
                return;
            }
        }
        Map<Key, ? extends Value> map = this.snapshot;
        if (map != null) {
            if (value == null) {
                if (!map.containsKey(key)) {
                    return;
                }
            } else {
                Value value2 = map.get(key);
                // An unchanged value skips the copy only if it is the same reference, or an equal
                // String; other equal objects still cause a new snapshot. For example, putting an
                // equal "x" for a key that already maps to "x" returns at once.
                if (value2 == value || ((value2 instanceof String) && value2.equals(value))) {
                    return;
                }
            }
            // The copy is sized for one more entry, or 4 when the old snapshot is empty.
            Map mapHashMapOf = map.isEmpty() ? new HashMap(4) : new HashMap(map.size() + 1);
            mapHashMapOf.putAll(map);
            if (value == null) {
                mapHashMapOf.remove(key);
            } else {
                mapHashMapOf.put(key, value);
            }
            this.size = mapHashMapOf.size();
            // For example, a 16-entry snapshot plus a new key gives 17, so the copy becomes
            // mutableMap and snapshot becomes null.
            if (this.size > 16) {
                this.mutableMap = (HashMap) mapHashMapOf;
                this.snapshot = null;
            } else {
                this.snapshot = mapHashMapOf;
            }
        } else {
            // In mutable mode the map is changed in place and stays mutable even if removals bring
            // it to 16 or fewer entries.
            if (value == null) {
                this.mutableMap.remove(key);
            } else {
                this.mutableMap.put(key, value);
            }
            this.size = this.mutableMap.size();
        }
    }

    /**
     * The action runs under the lock, and only when the key has no non-null value; its result is
     * stored even if it is null.
     */
    public final synchronized Value getOrPut(Key key, Action<? extends Value> action) {
        Map<Key, ? extends Value> map = this.snapshot;
        if (map == null) {
            Value value = (Value) this.mutableMap.get(key);
            if (value != null) {
                return value;
            }
            Value value2 = action.invoke();
            this.mutableMap.put(key, value2);
            this.size = this.mutableMap.size();
            return value2;
        }
        Value value3 = map.get(key);
        if (value3 != null) {
            return value3;
        }
        Value value4 = action.invoke();
        Map mapHashMapOf = map.isEmpty() ? new HashMap(4) : new HashMap(map.size() + 1);
        mapHashMapOf.putAll(map);
        mapHashMapOf.put(key, value4);
        this.size = mapHashMapOf.size();
        if (this.size > 16) {
            this.mutableMap = (HashMap) mapHashMapOf;
            this.snapshot = null;
        } else {
            this.snapshot = mapHashMapOf;
        }
        return value4;
    }

    /**
     * Unlike put, null values in the given map are stored, not treated as removals; for keys in
     * both maps, the given map's values win.
     */
    public final synchronized void putAll(Map<Key, ? extends Value> map) {
        if (map.isEmpty()) {
            return;
        }
        Map<Key, ? extends Value> map2 = this.snapshot;
        if (map2 != null) {
            // Sized for both maps in full, even though shared keys will overlap.
            HashMap mapHashMap = new HashMap(map2.size() + map.size());
            mapHashMap.putAll(map2);
            mapHashMap.putAll(map);
            this.size = mapHashMap.size();
            if (this.size > 16) {
                this.mutableMap = mapHashMap;
                this.snapshot = null;
            } else {
                this.snapshot = mapHashMap;
            }
        } else {
            for (Map.Entry<Key, ? extends Value> entry : map.entrySet()) {
                this.mutableMap.put(entry.getKey(), entry.getValue());
            }
            this.size = this.mutableMap.size();
        }
    }

    /**
     * In snapshot mode removals only shrink the map, so the cache never switches to mutable mode
     * here.
     */
    public final synchronized void removeAll(ArrayList keys) {
        if (keys.isEmpty()) {
            return;
        }
        Map<Key, ? extends Value> map = this.snapshot;
        if (map != null) {
            Map mapHashMap = new HashMap(map.size());
            mapHashMap.putAll(map);
            for (Object key : keys) {
                mapHashMap.remove(key);
            }
            this.size = mapHashMap.size();
            this.snapshot = mapHashMap;
        } else {
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                this.mutableMap.remove(it.next());
            }
            this.size = this.mutableMap.size();
        }
    }

    /**
     * A key-value pair produced by the listing methods; toString gives "key=value", for example
     * "a=1".
     */
    public final class Entry {
        public final Key key;
        public final Value value;

        public Entry(Object key, Object value) {
            this.key = (Key) key;
            this.value = (Value) value;
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }
}
