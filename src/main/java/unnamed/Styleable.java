package unnamed;

/** The attribute sets that the shape appearance reader (ShapeAppearanceModel) reads (material's styleables). */
public final class Styleable {
    /** cornerFamily, the four corners' families, cornerSize, the four corners' sizes. */
    public static final int[] ShapeAppearance = com.google.android.material.R.styleable.ShapeAppearance;

    /** shapeAppearance, shapeAppearanceOverlay (a view's, as MaterialShape declares them). */
    public static final int[] ShapeAppearanceOverlay = com.google.android.material.R.styleable.MaterialShape;

    private Styleable() {
    }
}
