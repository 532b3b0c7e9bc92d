package unnamed;

import java.util.Comparator;

/**
 * Orders (channel, lower-cased name) pairs by their name, as ChannelSortTask sorts the channels
 * of the channel manager; a null name comes first.
 */
public final class NameComparator<T> implements Comparator<Pair2<T, String>> {
    @Override
    public final int compare(Pair2<T, String> first, Pair2<T, String> second) {
        return BitOps.compareValues(first.second, second.second);
    }
}
