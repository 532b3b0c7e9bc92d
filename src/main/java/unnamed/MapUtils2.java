/*
 * Converts a map into a list of KotlinPair entries in the map's iteration order. The shape of the
 * result depends on the size: EmptyList.INSTANCE for no entries, Collections.singletonList for
 * one, and a new ArrayList for two or more.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapUtils2 {
    public static <K, V> List<KotlinPair<K, V>> toPairs(Map<? extends K, ? extends V> map) {
        int size = map.size();
        EmptyList emptyList = EmptyList.INSTANCE;
        if (size == 0) {
            return emptyList;
        }
        Iterator<? extends Map.Entry<? extends K, ? extends V>> it = map.entrySet().iterator();
        // Also covers a map whose size() is non-zero but whose entry set yields nothing.
        if (!it.hasNext()) {
            return emptyList;
        }
        Map.Entry<? extends K, ? extends V> next = it.next();
        if (!it.hasNext()) {
            // The singleton list is immutable, so callers cannot assume they may add to the
            // result.
            return Collections.singletonList(new KotlinPair(next.getKey(), next.getValue()));
        }
        // For a three-entry map, the first pair is added here and the do-while adds the other two;
        // capacity is map.size(), so the list does not grow.
        ArrayList arrayList = new ArrayList(map.size());
        arrayList.add(new KotlinPair(next.getKey(), next.getValue()));
        do {
            Map.Entry<? extends K, ? extends V> next2 = it.next();
            arrayList.add(new KotlinPair(next2.getKey(), next2.getValue()));
        } while (it.hasNext());
        return arrayList;
    }
}
