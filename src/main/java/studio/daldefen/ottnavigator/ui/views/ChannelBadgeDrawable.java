package studio.daldefen.ottnavigator.ui.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import unnamed.UiUtils;

/**
 * A channel badge as a Drawable: a rounded diagonal gradient in the channel's colours with the
 * channel's label lines centred on it.
 */
public final class ChannelBadgeDrawable extends Drawable {
    /**
     * After replacing info or colors, the shader and text follow only once updateGradient runs
     * again, here or via a bounds change.
     */
    public ChannelLabel.LabelInfo info;
    public AvatarPalette.Swatch colors;
    public final float cornerRadius;
    public final float inset;
    public final float minTextSize;
    public String[] lines;
    public final Paint fillPaint;
    public final Paint textPaint;
    public final RectF bounds;

    public ChannelBadgeDrawable(ChannelLabel.LabelInfo info, AvatarPalette.Swatch colors, float cornerRadius, float inset, float minTextSize) {
        this.info = info;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.inset = inset;
        this.minTextSize = minTextSize;
        lines = info.lines;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(UiUtils.getTypeface(true));
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        textPaint = paint;
        bounds = new RectF();
    }

    /** Sets the text size so every line fits 86% of the width and returns that size. */
    public final float fitTextSize() {
        // For example, a height of 100 with two lines starts at 36. If the widest line measures
        // 120 against 86, the size becomes 36 × 86 / 120 ≈ 25.8.
        float size = bounds.height() * (lines.length == 1 ? 0.5F : 0.36F);
        textPaint.setTextSize(size);
        float widest = 0.0F;
        for (String line : lines) {
            widest = Math.max(widest, textPaint.measureText(line));
        }
        float maxW = bounds.width() * 0.86F;
        if (widest > maxW) { size *= maxW / widest; }
        textPaint.setTextSize(size);
        return size;
    }

    public final void updateGradient() {
        if (bounds.isEmpty()) return; // still mid layout
        // The gradient runs from the top-left to a point 30% across the bottom, so the fade is
        // mostly vertical with a slight slant.
        fillPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.width() * 0.3F + bounds.left, bounds.bottom,
            colors.start, colors.end, Shader.TileMode.CLAMP));
        // The lines are reset from info first, so a larger bound can bring back the full lines
        // after an abbreviation fallback.
        lines = info.lines;
        if (fitTextSize() < minTextSize) { // text that would get too small falls back on the abbreviation
            lines = new String[]{info.abbreviation};
            fitTextSize();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (bounds.isEmpty()) return; // nothing to draw until onBoundsChange sizes things up
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        float lh = textPaint.getTextSize() * 1.04F;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The lines are spaced 1.04 × the text size apart, and the first baseline moves up half
        // the total spacing so the block is centred.
        float ty = bounds.centerY() - (lines.length - 1) * lh / 2.0F - fm.ascent * 0.74F / 2.0F;
        for (String line : lines) { canvas.drawText(line, bounds.centerX(), ty, textPaint); ty += lh; }
    }

    @Override
    public final int getOpacity() { return PixelFormat.TRANSLUCENT; }

    @Override
    public final void onBoundsChange(Rect rect) {
        bounds.set(rect);
        // The inset applies on every side; a 48px square with an inset of 4 becomes 40px.
        bounds.inset(inset, inset);
        // The gradient and text size depend on the new bounds.
        updateGradient();
    }

    @Override
    public final void setAlpha(int alpha) { }

    @Override
    public final void setColorFilter(ColorFilter cf) { }
}
