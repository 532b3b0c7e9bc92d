/*
 * Orders strings ignoring case: each non-empty side is lowercased with Locale.ROOT, so the result
 * doesn't depend on the device locale, and BitOps.compare then decides.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveOrder<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        String left = (String) o;
        if (left.length() != 0) {
            left = left.toLowerCase(Locale.ROOT);
        }

        String right = (String) o1;
        return BitOps.compare(left, right.length() != 0 ? right.toLowerCase(Locale.ROOT) : right);
    }
}
