/*
 * Holds start and end values, both 0 initially, and provides fraction, which returns 1 when a
 * equals s and 0 when a equals e.
 */
package unnamed;

public abstract class ProgressBase {
    public float start = 0f;
    public float end = 0f;

    public static float fraction(float a, float e, float s) {
        return 1f - (a - s) / (e - s);
    }
}
