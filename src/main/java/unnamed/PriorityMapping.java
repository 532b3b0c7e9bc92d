/*
 * Maps three datatransport Priority values to the integers 0, 1 and 2 and back. The static block
 * fills both maps from valueByPriority, so the two lookups stay inverses of each other.
 */
package unnamed;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // SparseArray.append falls back to a normal insert when keys arrive out of order, so the
        // HashMap iteration order does not matter.
        for (Priority key : valueByPriority.keySet()) {
            priorityByValue.append(((Number) valueByPriority.get(key)).intValue(), key);
        }
    }

    public static int toValue(Priority priority) {
        Integer boxInt = valueByPriority.get(priority);
        if (boxInt != null) {
            return boxInt.intValue();
        }
        // For an unmapped priority, Failures.illegalState is called with it. The value 0 is
        // returned only if that call returns.
        Failures.illegalState(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static Priority toPriority(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        Failures.fail(Texts.concat(value, "Unknown Priority for value "));
        return null;
    }

}
