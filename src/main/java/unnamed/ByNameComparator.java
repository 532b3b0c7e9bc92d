/*
 * Compares logo records by title lowercased with Locale.ROOT, so the order ignores case and does
 * not change with the device locale.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class ByNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String title = ((LogoRepository.ChannelRecord) first).title;
        Locale locale = Locale.ROOT;
        return BitOps.compare(title.toLowerCase(locale), ((LogoRepository.ChannelRecord) second).title.toLowerCase(locale));
    }
}
