/*
 * Defines a random-access list that can be frozen in place and copied with a minimum capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ExtendedList<E> extends List<E>, RandomAccess {

    boolean isMutable();

    void makeImmutable();

    ExtendedList<E> copyWithCapacity(int minCapacity);

}
