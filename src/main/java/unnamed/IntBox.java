package unnamed;

import java.util.Comparator;

import studio.daldefen.ottnavigator.recording.Recording;

/**
 * Raw comparator in which kind selects the element type: 1 sorts (file, item, tag) triples by the
 * file's sort order, 4 sorts recordings by start time, 5 sorts channels by priority, highest first.
 * Mixing types causes a ClassCastException.
 */
public final class IntBox implements Comparator {
    public final int kind;

    public IntBox(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object item1, Object item2) {
        switch (this.kind) {
            case 1:
                return BitOps.compare(((FileEntry) ((ArchiveTriple) item1).first).sortOrder,
                        ((FileEntry) ((ArchiveTriple) item2).first).sortOrder);
            case 5:
                return BitOps.compare(((Channel) item2).priority, ((Channel) item1).priority);
            default:
                return BitOps.compare(((Recording) item1).startTime, ((Recording) item2).startTime);
        }
    }
}
