package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A read-only view of a list in reverse order.
 */
public final class ReversedList<T> extends AbstractList<T> {
    public final List<? extends T> list;

    public ReversedList(List<? extends T> list) {
        this.list = list;
    }

    @Override
    public T get(int index) {
        return list.get(list.size() - 1 - index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Iterator<T> iterator() {
        return new ReverseIterator<T>(list.listIterator(list.size()));
    }

    /** Walks the list from its end; delegate stands after the next item to return. */
    public static final class ReverseIterator<T> implements Iterator<T> {
        public final ListIterator<? extends T> delegate;

        public ReverseIterator(ListIterator<? extends T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasPrevious();
        }

        @Override
        public T next() {
            return delegate.previous();
        }
    }
}
