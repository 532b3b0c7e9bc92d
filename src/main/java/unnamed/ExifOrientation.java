package unnamed;

/** An image's EXIF orientation as the decoder applies it: mirrored first, then turned. */
public final class ExifOrientation {
    public static final ExifOrientation NONE = new ExifOrientation(false, 0);

    public final boolean flipped;
    public final int rotation;

    public ExifOrientation(boolean flipped, int rotation) {
        this.flipped = flipped;
        this.rotation = rotation;
    }
}
