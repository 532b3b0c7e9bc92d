package unnamed;

import java.util.Comparator;
import java.util.Locale;

/**
 * A raw comparator whose kind selects the element type, as SortComparator3's sortType does.
 * Kind 2: profiles by name, lowercased with Locale.ROOT, for the profile chooser (the order the
 * profile manager lists them in). Kind 4: remembered watch marks, oldest first (the time each was
 * set), so that trimming MetadataCache2 evicts the oldest.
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
                return BitOps.compareStrings(((Profile) a).name.toLowerCase(Locale.ROOT), ((Profile) b).name.toLowerCase(Locale.ROOT));
            default:
                return Objects2.compare(((MetadataCache2.CacheEntry) a).updatedAt, ((MetadataCache2.CacheEntry) b).updatedAt);
        }
    }
}
