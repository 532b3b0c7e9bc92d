/*
 * Orders HLS variants by bandwidth through the wrapped BandwidthComparator, then breaks ties by
 * pixel height, both lowest first, so the minimum search in selectVariant picks the cheapest and
 * then the smallest stream.
 */
package unnamed;

import java.util.Comparator;

public final class BandwidthThenHeightComparator<T> implements Comparator {
    public final BandwidthComparator primary;

    public BandwidthThenHeightComparator(BandwidthComparator bandwidthComparator) {
        this.primary = bandwidthComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int result = this.primary.compare(first, second);
        if (result != 0) {
            return result;
        }
        return Integer.compare(((HlsPlaylistParser.Variant) first).height, ((HlsPlaylistParser.Variant) second).height);
    }
}
