/*
 * Same ordering as CaseInsensitiveOrder: each non-empty string is lowercased under Locale.ROOT
 * before BitOps.compare, and a non-String argument throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveOrderAlt<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        String str2 = (String) o;
        if (str2.length() != 0) {
            str2 = str2.toLowerCase(Locale.ROOT);
        }
        String str3 = (String) o1;
        return BitOps.compare(str2, str3.length() != 0 ? str3.toLowerCase(Locale.ROOT) : str3);
    }
}
