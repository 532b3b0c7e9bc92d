package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sorts launcher items by saved order. An item without a saved order ranks at its default index
 * plus 1000. Example: saved order 3 sorts before default index 0, which ranks 1000.
 */
public final class ItemOrderComparator<T> implements Comparator {

    public final Map defaultMap;
    public final LinkedHashMap orderMap;

    public ItemOrderComparator(LinkedHashMap orderMap, Map defaultMap) {
        this.orderMap = orderMap;
        this.defaultMap = defaultMap;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        LauncherMenuController.MenuItem2 item1 = (LauncherMenuController.MenuItem2) o1;
        String key1 = item1.key;
        Integer priority1 = (Integer) orderMap.get(key1);
        // Every compared key must be present in defaultMap, or unboxing the missing value throws.
        Integer value1 = priority1 != null ? priority1.intValue() : ((Number) defaultMap.get(item1.key)).intValue() + 1000;
        LauncherMenuController.MenuItem2 item2 = (LauncherMenuController.MenuItem2) o2;
        Integer priority2 = (Integer) orderMap.get(item2.key);
        int value2 = priority2 != null ? priority2.intValue() : ((Number) defaultMap.get(item2.key)).intValue() + 1000;
        return BitOps.compareInts(value1, value2);
    }
}
