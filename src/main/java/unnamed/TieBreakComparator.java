package unnamed;

import java.util.Comparator;

// Falls back to comparing entry keys when the wrapped comparator sees a tie.
public final class TieBreakComparator<T> implements Comparator {
    public final IntBox comparator;

    public TieBreakComparator(IntBox comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int ret = this.comparator.compare(first, second);
        if (ret != 0) {
            return ret;
        }

        // Ties are broken by the key of the FileEntry in each ArchiveTriple's first slot. Arguments
        // of any other shape throw ClassCastException.
        return BitOps.compareValues(((FileEntry) ((ArchiveTriple) first).first).key, ((FileEntry) ((ArchiveTriple) second).first).key);
    }
}
