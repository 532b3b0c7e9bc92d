package unnamed;

import java.util.AbstractList;

/**
 * Base of the mutable lists that keep their size in a field: count() gives the size and removeAt
 * removes by index.
 */
public abstract class AbstractSynchronizedList<T> extends AbstractList<T> {

    protected AbstractSynchronizedList(int modCount) {
        this.modCount = modCount;
    }

    public abstract int count();

    public abstract T removeAt(int index);

    @Override
    public final int size() {
        return count();
    }

    @Override
    public final T remove(int index) {
        return removeAt(index);
    }
}
