/*
 * Orders Group.Entry objects by the key of each entry's value, leaving the actual ordering to
 * Group.compareKeys.
 */
package unnamed;

import java.util.Comparator;

public final class EntryComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Group.compareKeys(((Group.Entry) obj).value.key, ((Group.Entry) obj2).value.key);
    }
}
