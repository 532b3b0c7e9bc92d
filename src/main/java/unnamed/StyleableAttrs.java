package unnamed;

/** The attribute sets that the AppCompat-style helpers read (appcompat's styleables). */
public final class StyleableAttrs {
    /** android:background, backgroundTint, backgroundTintMode. */
    public static final int[] backgroundTintAttrs = androidx.appcompat.R.styleable.ViewBackgroundHelper;

    /** android:thumb, tickMark, tickMarkTint, tickMarkTintMode (a seek bar's, as SeekBarThumbTintHelper reads them). */
    public static final int[] attrs = androidx.appcompat.R.styleable.AppCompatSeekBar;

    private StyleableAttrs() {
    }
}
