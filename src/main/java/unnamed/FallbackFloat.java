/*
 * Holds a scale and a valid flag; the synchronized getter returns the scale, or 1.0 when the scale
 * is negative or NaN.
 */
package unnamed;

public final class FallbackFloat {
    public float scale;
    public boolean valid;

    public final synchronized float getScaleOrDefault() {
        float f;
        f = this.scale;
        // negative or NaN falls back to 1.0
        if (!(f >= 0.0f)) {
            f = 1.0f;
        }
        return f;
    }
}
