package unnamed;

/**
 * The keys (offset 0) or the values (offset 1) of an immutable map's alternating key/value array,
 * as a read-only list of size entries.
 */
public final class ImmutableMapView extends ImmutableList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int size;

    public ImmutableMapView(Object[] elements, int offset, int size) {
        this.elements = elements;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, size);
        return elements[2 * index + offset];
    }

    @Override
    public final int size() {
        return size;
    }
}
