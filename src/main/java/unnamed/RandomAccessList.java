package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList<E> extends List<E>, RandomAccess {
    boolean isFrozen();

    void load();

    RandomAccessList slice(int i);

    /** Whether the list may still change (its messages call it so); the opposite of isFrozen. */
    default boolean isModifiable() {
        return !isFrozen();
    }

    /** The same question under the other name its messages use. */
    default boolean isMutable() {
        return !isFrozen();
    }

    /** A changeable copy with room for capacity elements (the callers' name for slice). */
    default RandomAccessList mutableCopyWithCapacity(int capacity) {
        return slice(capacity);
    }
}
