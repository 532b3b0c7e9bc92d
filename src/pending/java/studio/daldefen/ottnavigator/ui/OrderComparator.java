/*
 * Orders launcher items for LauncherButtons.rebuild by their saved position, falling back on their
 * loaded position.
 */
package studio.daldefen.ottnavigator.ui;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class OrderComparator<T> implements Comparator {
    public final Map<String, Integer> stateOrders;
    public final Map<String, Integer> defaultOrders;

    public OrderComparator(LinkedHashMap<String, Integer> stateOrder, Map<String, Integer> defaultIndex) {
        this.stateOrders = stateOrder;
        this.defaultOrders = defaultIndex;
    }

    // items without a saved position come after those with one, in their default order
    @Override
    public final int compare(Object a, Object b) {
        LauncherButtons.LauncherItem first = (LauncherButtons.LauncherItem) a;
        Integer firstSaved = this.stateOrders.get(first.key);
        // Adding 1000 ranks unsaved items behind saved ones while saved positions stay below 1000.
        // Example: saved B=0, defaults A=0, B=1, C=2 give A 1000, B 0, C 1002, so B, A, C. Every
        // key must be in defaultOrders, or intValue throws on null.
        Integer firstOrder = firstSaved != null
                ? firstSaved.intValue()
                : this.defaultOrders.get(first.key).intValue() + 1000;
        LauncherButtons.LauncherItem second = (LauncherButtons.LauncherItem) b;
        Integer secondSaved = this.stateOrders.get(second.key);
        return ComparisonsKt.compareValues(firstOrder, secondSaved != null
                ? secondSaved.intValue()
                : this.defaultOrders.get(second.key).intValue() + 1000);
    }
}
