/*
 * Builds a FlagSnapshot from the comma-separated ALLOWED_CLASSES flag, mapping each entry to
 * ValueParser.parse of itself. This happens only on devices at or above the MIN_SDK flag's API
 * level; otherwise the snapshot's map is empty.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public final class MapFactory implements Callable
{
    /** A map that holds the given number of entries without growing. */
    public static LinkedHashMap newLinkedHashMap(int expectedSize) {
        return LinkedHashMapWrapper.withCapacity(expectedSize);
    }

    @Override
    public final Object call() {
        HashMap map = new HashMap<>();
        String string = (String) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.ALLOWED_CLASSES);
        if (string != null && !string.isEmpty() && Build.VERSION.SDK_INT >= ((Integer) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.MIN_SDK)).intValue()) {
            // The -1 limit keeps empty entries, so "a,,b," yields keys a, b and an empty key, and
            // a repeated entry keeps only its last put.
            for (String str : string.split(",", -1)) {
                map.put(str, ValueParser.parse(str));
            }
        }
        return new FlagSnapshot(map);
    }
}
