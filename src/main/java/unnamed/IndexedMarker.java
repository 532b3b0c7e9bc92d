package unnamed;

/** A marker object told apart by its number. */
public final class IndexedMarker {
    public final int value;

    public IndexedMarker(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "IndexedMarker(" + this.value + ")";
    }
}
