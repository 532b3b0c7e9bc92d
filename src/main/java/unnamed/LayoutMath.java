package unnamed;

/** Sums of view sizes used when laying out a panel's children. */
public final class LayoutMath {
    private LayoutMath() {
    }

    /** The total so far plus one child's width and its start and end margins. */
    public static int sumWidth(int leftMargin, int rightMargin, int width, int total) {
        return total + leftMargin + rightMargin + width;
    }
}
