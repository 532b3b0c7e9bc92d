package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * The paints and colours a shape's shadow is drawn with (the material components' shadow
 * renderer, as ShapePath's shadow operations read it): the shadow colour at three alphas (start,
 * middle, end of the gradient), the gradient paints for edges and corners, a transparent paint,
 * a scratch path, and the shared gradient colour and stop arrays the operations fill in.
 */
public final class ShadowPainter {
    private static final int ALPHA_START = 0x44;
    private static final int ALPHA_MIDDLE = 0x14;
    private static final int ALPHA_END = 0;

    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Paint cornerShadowPaint;
    public final Paint edgeShadowPaint;
    public final Paint transparentPaint = new Paint();
    public final Path scratchPath = new Path();
    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;

    public ShadowPainter(int color) {
        shadowStartColor = ColorUtils.setAlphaComponent(color, ALPHA_START);
        shadowMiddleColor = ColorUtils.setAlphaComponent(color, ALPHA_MIDDLE);
        shadowEndColor = ColorUtils.setAlphaComponent(color, ALPHA_END);
        transparentPaint.setColor(Color.TRANSPARENT);
        cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
        cornerShadowPaint.setStyle(Paint.Style.FILL);
        edgeShadowPaint = new Paint(cornerShadowPaint);
    }
}
