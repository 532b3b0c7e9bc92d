package unnamed;

/**
 * The size an image is decoded to: a width and a height, each a pixel count or undefined. The
 * ORIGINAL size (both undefined) keeps the image's own size; UNSPECIFIED is the same size under
 * the name that the drawable code uses.
 */
public final class TargetSize {
    public static final TargetSize ORIGINAL = new TargetSize(Dimension.Undefined.INSTANCE, Dimension.Undefined.INSTANCE);
    public static final TargetSize UNSPECIFIED = ORIGINAL;

    public final Dimension width;
    public final Dimension height;

    public TargetSize(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TargetSize)) {
            return false;
        }
        TargetSize that = (TargetSize) other;
        return width.equals(that.width) && height.equals(that.height);
    }

    @Override
    public int hashCode() {
        return 31 * width.hashCode() + height.hashCode();
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
