/*
 * Draws a corner sector: resets the path with radius size × factor and angles 180 and 90, then
 * draws a line to (radius, 0).
 */
package unnamed;

public final class SectorPathShape extends BitOps {
    @Override
    public final void drawSector(ShapePath shapePath, float f, float f2) {
        float f3 = f2 * f;
        shapePath.reset(f3, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0d));
        double radius = f3;
        // sin 90° = 1 and sin 0° = 0, so f = 10 and f2 = 0.5 give a line to (5, 0).
        shapePath.addLineTo((float) (sin * radius), (float) (Math.sin(Math.toRadians(0.0d)) * radius));
    }
}
