package unnamed;

/** A marker object told apart by its number. */
public final class BlockMarker {
    public final int value;

    public BlockMarker(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "BlockMarker(" + this.value + ")";
    }
}
