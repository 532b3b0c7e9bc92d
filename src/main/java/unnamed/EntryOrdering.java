package unnamed;

import java.util.Comparator;

/**
 * Kind 2: video sources by height, lowest first; VideoSourceUtils lists the sources above the
 * chosen resolution this way, the nearest to it first.
 */
public final class EntryOrdering implements Comparator<VideoSourceUtils.SourceEntry> {
    public final int kind;

    public EntryOrdering(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(VideoSourceUtils.SourceEntry first, VideoSourceUtils.SourceEntry second) {
        return Integer.compare(first.height, second.height);
    }
}
