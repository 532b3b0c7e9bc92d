package unnamed;

import java.util.Comparator;

/**
 * Orders items by a key that the kind picks: 1 orders one section of subtitle search results
 * (SubtitleSearch.showResults), the most downloaded first, a missing count counted as 0, as the
 * section's own downloads are counted.
 */
public final class KeySelector implements Comparator<Object> {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 1:
                return Integer.compare(downloads((SubtitleSearch.SubtitleResult) b), downloads((SubtitleSearch.SubtitleResult) a));
            default:
                throw new IllegalArgumentException("KeySelector kind " + this.kind);
        }
    }

    public static int downloads(SubtitleSearch.SubtitleResult result) {
        Integer count = result.downloadCount;
        return count != null ? count : 0;
    }
}
