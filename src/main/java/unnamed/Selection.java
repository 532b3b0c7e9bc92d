package unnamed;

/**
 * A search result over a catalog's search index: the matching item ids in result order and, at
 * the same positions, their scores.
 */
public final class Selection {
    public final ItemSet index;
    public final int[] ids;
    public final int[] scores;

    public Selection(ItemSet index, int[] ids, int[] scores) {
        if (ids.length != scores.length) {
            throw new IllegalArgumentException("ids and scores differ in length: " + ids.length + " != " + scores.length);
        }
        this.index = index;
        this.ids = ids;
        this.scores = scores;
    }

    public int size() {
        return ids.length;
    }
}
