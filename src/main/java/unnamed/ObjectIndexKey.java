/*
 * Map key pairing an object, compared by identity, with an int index.
 */
package unnamed;

public final class ObjectIndexKey {
    public final Object target;
    public final int index;

    public ObjectIndexKey(int index, MessageLite messageLite3) {
        this.target = messageLite3;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectIndexKey)) {
            return false;
        }
        ObjectIndexKey objectIndexKey = (ObjectIndexKey) obj;
        return this.target == objectIndexKey.target && this.index == objectIndexKey.index;
    }

    @Override
    public final int hashCode() {
        // Uses identity hashing to match the == test in equals; e.g. identity hash 2 and index 3
        // give 2*65535+3 = 131073, with int overflow wrapping.
        return (System.identityHashCode(this.target) * 65535) + this.index;
    }
}
