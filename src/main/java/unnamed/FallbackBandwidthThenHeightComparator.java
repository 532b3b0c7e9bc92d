/*
 * Compares variants by bandwidth through the wrapped FallbackBandwidthComparator, then by height,
 * both ascending, so the maximum search in selectVariant picks the highest bandwidth and, among
 * equal bandwidths, the tallest picture.
 */
package unnamed;

import java.util.Comparator;

public final class FallbackBandwidthThenHeightComparator<T> implements Comparator {
    public final FallbackBandwidthComparator primary;

    public FallbackBandwidthThenHeightComparator(FallbackBandwidthComparator fallbackBandwidthComparator) {
        this.primary = fallbackBandwidthComparator;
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
