package unnamed;

import java.util.Comparator;

/** Orders file entries by name. */
public final class NameComparator<T> implements Comparator<FileEntry> {
    /**
     * Sorts subtitle files so the tracks are listed in file-name order.
     */
    @Override
    public final int compare(FileEntry to, FileEntry t) {
        return BitOps.compare(to.name, t.name);
    }
}
