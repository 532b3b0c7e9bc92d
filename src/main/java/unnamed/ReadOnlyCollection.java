package unnamed;

import java.util.AbstractCollection;

/** A collection that copies itself into an array and gives itself as a read-only list. */
public abstract class ReadOnlyCollection<E> extends AbstractCollection<E> {

    /** Copies the elements into dst from index 0; gives how many were copied. */
    public int copyIntoArray(Object[] dst) {
        int i = 0;
        for (E e : this) {
            dst[i++] = e;
        }
        return i;
    }

    public ReadOnlyCollection<E> asImmutableList() {
        return new KeyList<>(toArray());
    }
}
