package unnamed;

import java.util.Iterator;

/**
 * An iterator that cannot remove. A byte iterator (one that overrides nextByte) hands out its
 * bytes boxed through next().
 */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    /** Which iterator of the collections this is, as its subclass passes it. */
    public final int kind;

    protected ReadOnlyIterator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E next() {
        return (E) Byte.valueOf(nextByte());
    }

    public byte nextByte() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
