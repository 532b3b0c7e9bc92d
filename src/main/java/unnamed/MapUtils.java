/*
 * Builds LinkedHashMaps from pairs, from other maps and from key transforms, and each builder
 * returns a new map without changing its inputs. Most public methods are aliases that forward to a
 * few bodies: mapCapacity for sizing, linkedMapOf for varargs pairs, and the two plus methods for
 * combining. A change to one of those bodies therefore reaches every alias that forwards to it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

/**
 * Building maps from pairs and from other maps. New maps keep insertion order: the entries of the
 * map given first, then those added to it, a later key replacing the value of an earlier one.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * Forwards to CollectionUtils for the initial capacity of a map expected to hold expectedSize
     * entries; capacity, capacityFor and newLinkedHashMap all size through here.
     */
    public static int mapCapacity(int expectedSize) {
        return CollectionUtils.mapCapacity(expectedSize);
    }

    public static int capacity(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int expectedSize) {
        return new LinkedHashMap<>(mapCapacity(expectedSize));
    }

    public static <K, V> LinkedHashMap<K, V> emptyLinkedMap() {
        return new LinkedHashMap<>();
    }

    public static <K, V> LinkedHashMap<K, V> copy(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    /** The value under key; a key the map does not hold is an error. */
    public static <K, V> V getValue(K key, Map<K, ? extends V> map) {
        // A null from get can mean a missing key or a key mapped to null, and containsKey tells
        // them apart: with map {a=null}, getValue(a) returns null while getValue(b) throws.
        V value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> linkedMapOf(KotlinPair<? extends K, ? extends V>... pairs) {
        // The map is sized from the pair count, so putting the pairs does not grow it. A repeated
        // key keeps the place of its first pair and the value of its last, so (a,1),(b,2),(a,3)
        // gives {a=3, b=2}.
        LinkedHashMap<K, V> map = new LinkedHashMap<>(mapCapacity(pairs.length));
        for (KotlinPair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(KotlinPair<? extends K, ? extends V>... pairs) {
        return linkedMapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> ofEntries(KotlinPair<? extends K, ? extends V>... pairs) {
        return linkedMapOf(pairs);
    }

    public static <K, V> LinkedHashMap<K, V> toMap(Iterable<? extends KotlinPair<? extends K, ? extends V>> pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (KotlinPair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** A map whose keys transform makes from each entry, holding the entries' values. */
    public static <K, V, R> LinkedHashMap<R, V> mapKeys(Map<K, V> map, Function1<? super Map.Entry<K, V>, ? extends R> transform) {
        LinkedHashMap<R, V> result = new LinkedHashMap<>(mapCapacity(map.size()));
        for (Map.Entry<K, V> entry : map.entrySet()) {
            // When two entries transform to the same key, only the later entry's value is kept, so
            // the result can be smaller than map.
            result.put(transform.invoke(entry), entry.getValue());
        }
        return result;
    }

    /** The entries of first, then those of second. */
    public static <K, V> LinkedHashMap<K, V> plus(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        // A key in both maps keeps its place from first and takes its value from second: {a=1,
        // b=2} plus {a=9, c=3} gives {a=9, b=2, c=3}.
        LinkedHashMap<K, V> map = new LinkedHashMap<>(first);
        map.putAll(second);
        return map;
    }

    public static <K, V> LinkedHashMap<K, V> plusMap(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        return plus(first, second);
    }

    public static <K, V> LinkedHashMap<K, V> merge(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        return plus(first, second);
    }

    /** The entries of map, then pair. */
    public static <K, V> LinkedHashMap<K, V> plusPair(Map<? extends K, ? extends V> map, KotlinPair<? extends K, ? extends V> pair) {
        LinkedHashMap<K, V> result = new LinkedHashMap<>(map);
        // When pair's key is already in map, its value is replaced in place and the size does not
        // change.
        result.put(pair.first, pair.second);
        return result;
    }

    /** The entries of map, then the pairs. */
    public static <K, V> LinkedHashMap<K, V> plus(Iterable<? extends KotlinPair<? extends K, ? extends V>> pairs, Map<? extends K, ? extends V> map) {
        // The pairs are put after map's entries, so on a shared key a pair wins over map; the
        // putAll, plusEntries, plusPairs and putPairs aliases all forward here.
        LinkedHashMap<K, V> result = new LinkedHashMap<>(map);
        for (KotlinPair<? extends K, ? extends V> pair : pairs) {
            result.put(pair.first, pair.second);
        }
        return result;
    }

    public static <K, V> LinkedHashMap<K, V> plusEntries(Iterable<? extends KotlinPair<? extends K, ? extends V>> pairs, Map<? extends K, ? extends V> map) {
        return plus(pairs, map);
    }

    public static <K, V> LinkedHashMap<K, V> plusPairs(Iterable<? extends KotlinPair<? extends K, ? extends V>> pairs, Map<? extends K, ? extends V> map) {
        return plus(pairs, map);
    }

    public static <K, V> LinkedHashMap<K, V> putAll(Iterable<? extends KotlinPair<? extends K, ? extends V>> pairs, Map<? extends K, ? extends V> map) {
        return plus(pairs, map);
    }

    public static <K, V> LinkedHashMap<K, V> putPairs(Iterable<? extends KotlinPair<? extends K, ? extends V>> pairs, Map<? extends K, ? extends V> map) {
        return plus(pairs, map);
    }
}
