/*
 * One shared empty list: every get throws and size is zero, so iteration from AbstractList ends at
 * once and it equals any other empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty, unmodifiable list of items. */
public final class EmptyItemList extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyItemList INSTANCE = new EmptyItemList();
    public static final EmptyItemList instance = INSTANCE;

    private EmptyItemList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }

    /**
     * Deserializing returns the shared INSTANCE, so there is never a second copy and reference
     * comparisons with it hold.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
