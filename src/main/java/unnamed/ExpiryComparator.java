/*
 * Comparator that orders AccountState.Device objects by their addedTime values, using
 * BitOps.compareValues.
 */
package unnamed;

import java.util.Comparator;

public final class ExpiryComparator<T> implements Comparator {

    @Override
    public final int compare(Object x, Object y) {
        return BitOps.compareValues(((AccountState.Device) x).addedTime, ((AccountState.Device) y).addedTime);
    }

}
