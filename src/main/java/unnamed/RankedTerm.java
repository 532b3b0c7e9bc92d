package unnamed;

/**
 * One weighted term of a viewing profile (a tag or a brand): its key, the label shown for it and
 * its score; the recommender keeps the strongest ones.
 */
public final class RankedTerm<K> {
    public final K name;
    public final String alias;
    public final float score;

    public RankedTerm(K name, String alias, float score) {
        this.name = name;
        this.alias = alias;
        this.score = score;
    }
}
