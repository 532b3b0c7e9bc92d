/*
 * Immutable width, height and scale triple. The constructor takes scale first, before width and
 * height.
 */
package unnamed;

public final class ViewportSpec {
    public final int width;
    public final int height;
    public final float scale;

    public ViewportSpec(float scale, int width, int height) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }
}
