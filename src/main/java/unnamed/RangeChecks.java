package unnamed;

/** Bounds checks made before copying part of an array. */
public final class RangeChecks {
    private RangeChecks() {
    }

    /** Fails when toIndex lies past the end of an array of the given size. */
    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
