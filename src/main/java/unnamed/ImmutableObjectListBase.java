package unnamed;

/**
 * The base of ImmutableObjectList, a copy of Guava's ImmutableList: copyElements, backingOffset,
 * backingArray and backingLength back AbstractImmutableList's copyIntoArray, offset, internalArray
 * and lengthInternal.
 */
public abstract class ImmutableObjectListBase extends AbstractImmutableList<Object> {
    public final int kind;

    public ImmutableObjectListBase(int kind) {
        this.kind = kind;
    }

    /** Copies the elements to the front of dst. */
    public abstract void copyElements(Object[] dst);

    /** Where the elements start in backingArray(). */
    public abstract int backingOffset();

    /** The backing array. */
    public abstract Object[] backingArray();

    /** How many slots of backingArray() the elements take. */
    public abstract int backingLength();

    @Override
    public final Object[] internalArray() {
        return backingArray();
    }

    @Override
    public final int offset() {
        return backingOffset();
    }

    @Override
    public final int lengthInternal() {
        return backingLength();
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        copyElements(target);
        return size();
    }
}
