package unnamed;

import android.graphics.Paint;

/** The paint that the image decoder redraws a turned or mirrored bitmap with (smooth filtering). */
public final class DrawDefaults {
    public static final Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

    private DrawDefaults() {
    }
}
