package unnamed;

/**
 * The immutable map's storage: keys and values alternate in elements (key i at 2i, its value at
 * 2i + 1) for count entries; a lookup scans the keys.
 */
public final class ImmutableMapImpl extends ImmutableMapBase {
    public final transient Object[] elements;
    public final transient int count;

    public ImmutableMapImpl(Object[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final Object get(Object key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < count; i++) {
            if (key.equals(elements[2 * i])) {
                return elements[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return count;
    }
}
