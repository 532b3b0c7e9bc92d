/*
 * Orders strings by length only, shorter first; strings of equal length compare as equal.
 */
package unnamed;

import java.util.Comparator;

public final class ShortStringComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((String) first).length(), ((String) second).length());
    }
}
