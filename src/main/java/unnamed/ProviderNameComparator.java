/*
 * Orders two ProviderConfig objects by label, lowercased with Locale.ROOT so case is ignored,
 * through BitOps.compareValues; empty labels compare as the empty string.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class ProviderNameComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        String ln = ((ProviderConfig) a).getLabel();
        String str = "";
        String str2 = ln.length() == 0 ? "" : ln.toLowerCase(Locale.ROOT);
        String l = ((ProviderConfig) b).getLabel();
        if (l.length() != 0) {
            str = l.toLowerCase(Locale.ROOT);
        }
        return BitOps.compareValues(str2, str);
    }
}
