package unnamed;

/** The attribute sets that the AppCompat-style helpers read (appcompat's styleables). */
public final class StyleableAttrs {
    /** android:background, backgroundTint, backgroundTintMode. */
    public static final int[] backgroundTintAttrs = androidx.appcompat.R.styleable.ViewBackgroundHelper;

    private StyleableAttrs() {
    }
}
