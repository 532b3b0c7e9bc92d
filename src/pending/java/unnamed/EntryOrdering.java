package unnamed;

import java.util.Comparator;

/**
 * Orders a title's sources by height, lowest first: VideoSourceUtils.filterByPreference puts the
 * sources above the preferred maximum in this order, the nearest to it first (SortKeyComparator
 * kind 3 orders those within it, highest first).
 */
public final class EntryOrdering implements Comparator<VideoSourceUtils.SourceEntry> {
    public final int kind;

    public EntryOrdering(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(VideoSourceUtils.SourceEntry first, VideoSourceUtils.SourceEntry second) {
        return Integer.compare(first.height, second.height);
    }
}
