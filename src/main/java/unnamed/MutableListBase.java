package unnamed;

import java.util.AbstractList;

/**
 * A repeated field's list: mutable while its message is being built, frozen by makeImmutable;
 * every change checks ensureMutable first.
 */
public abstract class MutableListBase<E> extends AbstractList<E> implements ExtendedList<E> {
    public boolean mutable;

    public MutableListBase(boolean mutable) {
        this.mutable = mutable;
    }

    public abstract MutableListBase<E> mutableCopyWithCapacity(int capacity);

    @Override
    public final ExtendedList<E> copyWithCapacity(int minCapacity) {
        return mutableCopyWithCapacity(minCapacity);
    }

    @Override
    public final boolean isMutable() {
        return mutable;
    }

    @Override
    public final void makeImmutable() {
        mutable = false;
    }

    public final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
