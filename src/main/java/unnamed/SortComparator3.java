/*
 * Orders three kinds of item by one numeric key chosen at construction. Type 0 compares Channel
 * priority with the arguments swapped, which reverses the order. Type 1 compares FileEntry
 * sortOrder, and any other value compares Recording startTime.
 */
package unnamed;

import java.util.Comparator;

import studio.daldefen.ottnavigator.recording.Recording;

public final class SortComparator3 implements Comparator {
    public SortComparator3(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public final int compare(Object item1, Object item2) {
        switch (sortType) {
            case 0:
                return BitOps.compare(((Channel) item2).priority, ((Channel) item1).priority);
            case 1: {
                return BitOps.compare(((FileEntry) item1).sortOrder, ((FileEntry) item2).sortOrder);
            }
        }
        return BitOps.compare(((Recording) item1).startTime, ((Recording) item2).startTime);
    }

    public final int sortType;
}
