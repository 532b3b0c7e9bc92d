/*
 * Comparator whose rule depends on mode. In mode 0 it defers to a PrimarySortComparator and breaks
 * ties with BitOps.compareInts on the two ProfileState ranks. In any other mode it treats both
 * elements as indices into an ArrayList of ValuePairs and compares the sizes of each pair's second
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class SortComparator2 implements Comparator {
    public final int mode;
    public final Object target;

    public SortComparator2(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        switch (this.mode) {
            case 0:
                int compare = ((PrimarySortComparator) this.target).compare(t, t2);
                return compare == 0 ? BitOps.compareInts(Integer.valueOf(((ProfileState) t).rank), Integer.valueOf(((ProfileState) t2).rank)) : compare;
            default:
                int index = ((Number) t).intValue();
                ArrayList list = (ArrayList) this.target;
                // The indices themselves are never compared. For example, indices 0 and 2 whose
                // lists hold 3 and 5 items are compared as 3 against 5.
                return BitOps.compareInts(((List) ((ValuePair) list.get(index)).second).size(),
                        ((List) ((ValuePair) list.get(((Number) t2).intValue())).second).size());
        }
    }
}
