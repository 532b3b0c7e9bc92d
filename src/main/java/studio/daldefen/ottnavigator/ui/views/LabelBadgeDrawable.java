/*
 * Draws a rounded rectangle filled with a diagonal gradient from the swatch start to end, then, if
 * a label is set, a large faint white label anchored at the top right and clipped to the rounded
 * shape so it bleeds off the corner. onBoundsChange caches the bounds and clip path. The fill
 * shader is rebuilt only when the palette instance or the bounds change, tracked through
 * drawnPalette. setPaletteAndLabel changes content and invalidates only on a real change.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import unnamed.Objects2;
import unnamed.UiUtils;

/**
 * Round-rect badge with a palette {@link LinearGradient} fill and a faint label clipped to its
 * corner.
 */
public final class LabelBadgeDrawable extends Drawable {
    public final float radius;
    public final boolean large;
    public final Paint fillPaint;
    public final Paint textPaint;
    public final RectF bounds;
    public final Path clipPath;
    public final Rect textBounds;

    public AvatarPalette.Swatch palette;
    /**
     * Palette the current fill shader was built for; it is cleared when the bounds change.
     */
    public AvatarPalette.Swatch drawnPalette;
    public String label = "";

    public LabelBadgeDrawable(float radiusPx, boolean large) {
        this.radius = radiusPx;
        this.large = large;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(TYPEFACE);
        textPaint.setColor(0xFF_FFFFFF);
        // The alpha must be set after setColor, which replaces it; 30 of 255 is about 12% opacity.
        textPaint.setAlpha(30);
        bounds = new RectF();
        clipPath = new Path();
        textBounds = new Rect();
    }

    public final void setPaletteAndLabel(AvatarPalette.Swatch palette, String label) {
        // Palettes are compared by identity; AvatarPalette caches its swatches, so the same hash
        // yields the same instance.
        if (this.palette == palette && Objects2.areEqual(this.label, label)) {
            return;
        }
        this.palette = palette;
        this.label = label;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        // The bounds stay empty until onBoundsChange has run.
        if (palette == null || bounds.isEmpty()) {
            return;
        }
        if (drawnPalette != palette) {
            drawnPalette = palette;
            // For a 100 px wide badge the gradient runs from the top-left to x 45 (large) or x 15
            // at the bottom, and clamps beyond.
            float gradEnd = bounds.left + bounds.width() * (large ? .45f : .15f);
            fillPaint.setShader(new LinearGradient(
                bounds.left, bounds.top, gradEnd, bounds.bottom,
                palette.start, palette.end, Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        if (label.length() == 0) {
            return;
        }
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        // The label is larger than a large badge's height: a 40 px badge gives 42 px text.
        float textSize = bounds.height() * (large ? 1.05f : .78f);
        textPaint.setTextSize(textSize);
        String labelValue = this.label;
        textPaint.getTextBounds(labelValue, 0, labelValue.length(), textBounds);
        // Only 86% (large) or 78% of the glyph width sits inside the right edge; the rest is
        // clipped. Subtracting textBounds.left removes the glyph's left bearing.
        float fontLeft = bounds.right - textBounds.width() * (large ? .86f : .78f) - textBounds.left;
        float fontTop = large ? bounds.top + bounds.height() * .12f : bounds.top - textBounds.height() * .10f;
        // textBounds.top is negative, so this baseline puts the glyph top exactly at fontTop. For
        // small badges that is 10% of the text height above the badge.
        canvas.drawText(this.label, fontLeft, fontTop - textBounds.top, textPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        this.bounds.set(bounds);
        clipPath.rewind();
        clipPath.addRoundRect(this.bounds, radius, radius, Path.Direction.CW);
        // The gradient coordinates come from the bounds, so clearing this forces a rebuild on the
        // next draw.
        drawnPalette = null;
    }

    public static final Typeface TYPEFACE = UiUtils.getTypeface(true);
}
