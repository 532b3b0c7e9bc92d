package unnamed;

/**
 * An icon given by its glyph code in the app's icon font (value; res names the same code).
 */
public final class IconRes {
    public final int value;
    public final int res;

    public IconRes(int value) {
        this.value = value;
        this.res = value;
    }

    /** The icon of a glyph code (a boxed code). */
    public static IconRes box(int value) {
        return new IconRes(value);
    }

    /** The glyph code. */
    public int unbox() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IconRes && ((IconRes) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "IconRes(" + this.value + ")";
    }
}
