package unnamed;

/**
 * A position counted from a base in strides (SwitchedTask kind 5: the n-th stride from the base);
 * it holds the position it was set to.
 */
public final class PositionTracker {
    public int base;
    public int position;

    /** A step of the position, in the position's units. */
    public static final class Stride {
        public final int size;

        public Stride(int size) {
            this.size = size;
        }
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
