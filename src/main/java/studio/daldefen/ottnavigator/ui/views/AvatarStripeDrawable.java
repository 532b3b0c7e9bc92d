/*
 * Fills its bounds with a top-to-bottom gradient from the swatch's start color to its end color.
 * It then draws a band over the left 40% of the width that fades from baseColor at full opacity to
 * fully transparent. Both shaders depend on the bounds, so they stay in the paints and are rebuilt
 * only when a key derived from the bounds changes. setAlpha applies to both layers, and color
 * filters are ignored.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Vertical palette gradient with a base-color band on the left edge that fades out to the right.
 */
public final class AvatarStripeDrawable extends Drawable {
    public final AvatarPalette.Swatch palette;
    public final int baseColor;
    public final Paint gradientPaint;
    public final Paint stripePaint;
    public int lastKey;

    public AvatarStripeDrawable(AvatarPalette.Swatch palette, int baseColor) {
        this.palette = palette;
        this.baseColor = baseColor;
        gradientPaint = new Paint();
        stripePaint = new Paint();
        lastKey = -1;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        // Truncated to whole pixels: bounds 250 px wide give a 100 px band.
        int stripeW = (int) (b.width() * .4f);
        // Shaders are rebuilt only when this key (left, band width, height, top) changes.
        int kx = b.left;
        // Worked example: left 0, band 100, height 60 and top 0 give ((0*31+100)*31+60)*31+0 =
        // 97960.
        kx *= 31;
        kx += stripeW;
        kx *= 31;
        kx += b.height();
        kx *= 31;
        kx += b.top;
        if (lastKey != kx) {
            lastKey = kx;
            gradientPaint.setShader(new LinearGradient(
                0, b.top, 0, b.bottom, palette.start, palette.end, Shader.TileMode.CLAMP));
            // The transparent end stop keeps baseColor's RGB, so the band changes only in opacity
            // and does not darken toward black.
            int fullC = 0xff_000000 | baseColor;
            stripePaint.setShader(new LinearGradient(
                b.left, 0, b.left + stripeW, 0,
                new int[]{fullC, baseColor & 0x00_ffffff}, null, Shader.TileMode.CLAMP));
        }
        // The full gradient is drawn first so the band lies on top of it.
        canvas.drawRect(b, gradientPaint);
        // Left band: opaque base color fading to transparent
        canvas.drawRect(b.left, b.top, b.left + stripeW, b.bottom, stripePaint);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        gradientPaint.setAlpha(alpha);
        stripePaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // not used
    }
}
