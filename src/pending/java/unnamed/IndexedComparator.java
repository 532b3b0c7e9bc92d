package unnamed;

import java.util.Comparator;

/**
 * A raw comparator whose kind selects the element type, as SortComparator3's sortType does.
 * Kind 2: profiles in the order they were made (their id; the builtin profile, id 0, first), for
 * the profile chooser. Kind 4: remembered watch marks, oldest first (the time each was set), so
 * that trimming MetadataCache2 evicts the oldest.
 */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 2:
                return Objects2.compare(((Profile) a).id, ((Profile) b).id);
            default:
                return Objects2.compare(((MetadataCache2.CacheEntry) a).updatedAt, ((MetadataCache2.CacheEntry) b).updatedAt);
        }
    }
}
