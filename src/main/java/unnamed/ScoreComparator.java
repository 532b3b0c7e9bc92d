package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders the indices of SubtitleSearch's result sections by their tier (0: close title match of
 * the wanted year, 1: close title match, 2: the rest), lowest first; the sort is stable, so sections
 * of one tier keep their order.
 */
public final class ScoreComparator implements Comparator<Object> {
    public final List tiers;

    public ScoreComparator(List tiers) {
        this.tiers = tiers;
    }

    @Override
    public final int compare(Object first, Object second) {
        int a = ((Number) this.tiers.get(((Number) first).intValue())).intValue();
        int b = ((Number) this.tiers.get(((Number) second).intValue())).intValue();
        return Integer.compare(a, b);
    }
}
