package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps built from pairs (SerializablePair, or KotlinPair as ReportTypeHelper.addPair makes them), keeping the pairs'
 * order, a later pair with the same key replacing the earlier one: the short name the settings,
 * catalogue and date files still use for Kotlin's mapOf, plus and toMap.
 */
public final class PairMaps {
    private PairMaps() {
    }

    /** The map of the given pairs, in their order. */
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> mapOf(SerializablePair<? extends K, ? extends V>... pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (SerializablePair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    /** A new map of the given map's entries followed by the pairs. */
    public static LinkedHashMap plus(Iterable pairs, Map map) {
        LinkedHashMap result = new LinkedHashMap(map);
        putAll(result, pairs);
        return result;
    }

    /** The map of the pairs, in their order. */
    public static LinkedHashMap toMap(Iterable pairs) {
        LinkedHashMap result = new LinkedHashMap();
        putAll(result, pairs);
        return result;
    }

    private static void putAll(Map map, Iterable pairs) {
        for (Object pair : pairs) {
            if (pair instanceof SerializablePair) {
                map.put(((SerializablePair) pair).a, ((SerializablePair) pair).b);
            } else {
                map.put(((KotlinPair) pair).first, ((KotlinPair) pair).second);
            }
        }
    }
}
