/*
 * One comparator whose ordering is fixed by kind at construction. Kind 0 compares map entries by
 * their String keys and 1 compares NamedEntry names, both through BitOps.compareStrings. Kind 2
 * orders byte arrays by length, and any other kind orders Integers.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                return BitOps.compareStrings((String) ((Map.Entry) o1).getKey(), (String) ((Map.Entry) o2).getKey());
            case 1:
                return BitOps.compareStrings(((NamedEntry) o1).name, ((NamedEntry) o2).name);
            case 2:
                byte[] byteArr1 = (byte[]) o1;
                byte[] byteArr2 = (byte[]) o2;
                return byteArr1.length - byteArr2.length;
            default:
                Integer num1 = (Integer) o1;
                Integer num2 = (Integer) o2;
                SortConfig sortConfig = SortDefaults.config;
                int iIntValue = num1.intValue();
                // -1 sorts before every other value and two -1s are equal; otherwise the plain
                // difference is returned, so -1 vs 5 gives -1 and 3 vs 5 gives -2.
                return iIntValue == -1 ? num2.intValue() == -1 ? 0 : -1 : num2.intValue() == -1 ? 1 : num1.intValue() - num2.intValue();
        }
    }

}
