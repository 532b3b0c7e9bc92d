package unnamed;

/**
 * The base of ImmutableObjectList, a copy of Guava's ImmutableList under short names: a, g, i and
 * e are AbstractImmutableList's copyIntoArray, offset, internalArray and lengthInternal.
 */
public abstract class ImmutableObjectListBase extends AbstractImmutableList<Object> {
    public final int kind;

    public ImmutableObjectListBase(int kind) {
        this.kind = kind;
    }

    /** Copies the elements to the front of dst. */
    public abstract void a(Object[] dst);

    /** Where the elements start in i(). */
    public abstract int g();

    /** The backing array. */
    public abstract Object[] i();

    /** How many slots of i() the elements take. */
    public abstract int e();

    @Override
    public final Object[] internalArray() {
        return i();
    }

    @Override
    public final int offset() {
        return g();
    }

    @Override
    public final int lengthInternal() {
        return e();
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        a(target);
        return size();
    }
}
