package unnamed;

import java.util.Comparator;

/**
 * Kind 2: ranked terms strongest first (by score), so that CollectionUtils.topK keeps the
 * strongest tags and brands of a viewing profile (RankingUtils).
 */
public final class RankComparator implements Comparator<Object> {
    public final int kind;

    public RankComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Float.compare(((RankedTerm) second).score, ((RankedTerm) first).score);
    }
}
