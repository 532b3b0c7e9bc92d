package unnamed;

/**
 * Colour helpers over androidx's ColorUtils: HSL conversion, blending and alpha.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Writes hue (0..360), saturation and lightness (0..1) of color into hsl. */
    public static void colorToHsl(int color, float[] hsl) {
        androidx.core.graphics.ColorUtils.colorToHSL(color, hsl);
    }

    public static int hslToColor(float[] hsl) {
        return androidx.core.graphics.ColorUtils.HSLToColor(hsl);
    }

    /** Mixes from into to: ratio 0 gives from, ratio 1 gives to; alpha is mixed too. */
    public static int blend(float ratio, int from, int to) {
        return androidx.core.graphics.ColorUtils.blendARGB(from, to, ratio);
    }

    /** color with its alpha replaced by alpha (0..255). */
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, MathUtils.clamp(alpha, 0, 255));
    }

    /** The opaque colour of the CIE XYZ values x, y, z (0..100). */
    public static int rgbToArgb(double x, double y, double z) {
        return androidx.core.graphics.ColorUtils.XYZToColor(x, y, z);
    }
}
