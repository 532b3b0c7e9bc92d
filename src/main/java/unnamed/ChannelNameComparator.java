/*
 * Orders channels by tag without regard to case, lowercasing non-empty tags with the root locale
 * so the order does not follow the device language; loadProvider sorts with it.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class ChannelNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String firstName = ((Channel) first).tag;
        String firstKey = firstName.length() != 0 ? firstName.toLowerCase(Locale.ROOT) : firstName;
        String secondName = ((Channel) second).tag;
        return kotlin.comparisons.ComparisonsKt.compareValues(firstKey, secondName.length() != 0 ? secondName.toLowerCase(Locale.ROOT) : secondName);
    }
}
