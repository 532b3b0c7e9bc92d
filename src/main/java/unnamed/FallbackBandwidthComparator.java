/*
 * Orders HLS variants by bandwidth alone, lowest first, and serves as the first key of
 * FallbackBandwidthThenHeightComparator.
 */
package unnamed;

import java.util.Comparator;

public final class FallbackBandwidthComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return Long.compare(((HlsPlaylistParser.Variant) first).bandwidth, ((HlsPlaylistParser.Variant) second).bandwidth);
    }
}
