package unnamed;

/**
 * Orders positions into a catalog selection's ids by the category's sort key (RecyclerOwner's
 * SORT_OPTIONS): "abc" and "cba" by title in collation order, "upl" newest first, "rate" highest
 * rated first, "year" newest release first, "prov" in the provider's order. Ties keep the
 * provider's order, the sort being stable.
 */
public final class SelectionComparator implements IntComparator {
    public final int[] ids;
    public final String sortKey;
    public final ListUtils2.CollationComparator collation;
    public final ItemSet index;
    /** The selection the ids come from (a ListSnapshot or a Selection). */
    public final Object selection;

    public SelectionComparator(int[] ids, String sortKey, ListUtils2.CollationComparator collation, ItemSet index, Object selection) {
        this.ids = ids;
        this.sortKey = sortKey;
        this.collation = collation;
        this.index = index;
        this.selection = selection;
    }

    @Override
    public int compare(int first, int second) {
        int a = ids[first];
        int b = ids[second];
        String key = sortKey != null ? sortKey : "abc";
        switch (key) {
            case "cba":
                return collation.compareByCollation(b, a);
            case "upl":
                return Float.compare(ListUtils2.uploadScore(index, b), ListUtils2.uploadScore(index, a));
            case "rate":
                return Float.compare(ListUtils2.rateScore(index, b), ListUtils2.rateScore(index, a));
            case "year":
                return Integer.compare(ListUtils2.yearOf(index, b), ListUtils2.yearOf(index, a));
            case "prov":
                return 0;
            default:
                return collation.compareByCollation(a, b);
        }
    }
}
