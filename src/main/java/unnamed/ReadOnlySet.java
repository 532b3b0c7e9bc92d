package unnamed;

import java.util.Set;

/** A ReadOnlyCollection that is a Set: equal to any set with the same elements. */
public abstract class ReadOnlySet<E> extends ReadOnlyCollection<E> implements Set<E> {

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set<?> other = (Set<?>) object;
        return other.size() == size() && containsAll(other);
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (E e : this) {
            h += e != null ? e.hashCode() : 0;
        }
        return h;
    }
}
