/*
 * Draws a prepared StaticLayout onto a canvas with optional per-line rounded backgrounds and one
 * of four text edge effects picked by effectType: outline, drop shadow, raised or depressed. The
 * constructor reads line spacing from the theme and sizes the corner radius, stroke width and
 * shadow from screen density. draw uses the layout and colour fields set beforehand. It saves and
 * restores the canvas and clears the shadow layer, so no translation or shadow carries over.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextShadowRenderer {
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final RectF lineRect = new RectF();

    public int effectType;
    public int backgroundColor;
    public int textColor;
    public int outlineColor;
    public int padding;
    public int shadowColorIndex;
    public int offsetY;
    public int offsetX;
    public int ellipsisCount;
    public final float strokeWidth;

    public int maxWidth;
    public final float lineSpacingMultiplier;
    public final float lineSpacingExtra;
    public boolean bold;
    public float minHeight;
    public Layout.Alignment alignment;
    public final float cornerRadius;
    public CharSequence text;
    public int gravityFlags;
    public float textSizePx;
    public int maxLines;
    public float minWidth;
    public int ellipsisAmount;
    public StaticLayout layout;
    public float rotation;
    public float textScale;
    public int strokeIndex;
    public final float shadowRadius;
    public final float shadowOffset;

    public TextShadowRenderer(Context context) {
        TypedArray ta = context.obtainStyledAttributes(null,
                new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier},
                0, 0);
        // Indexes follow the attribute array above: 0 is lineSpacingExtra in pixels, and 1 is the
        // multiplier, defaulting to 1.
        lineSpacingExtra = ta.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = ta.getFloat(1, 1.0f);
        ta.recycle();

        float dpi = context.getResources().getDisplayMetrics().densityDpi;
        // Converts two density-independent pixels to pixels: for densityDpi 320, 320*2/160 gives
        // 4.
        float mm2 = (dpi * 2.0f) / 160.0f;
        cornerRadius = Math.round(mm2);

        // Stroke width, shadow radius and shadow offset all take this same rounded value.
        strokeWidth = cornerRadius;
        shadowRadius = strokeWidth;
        shadowOffset = shadowRadius;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    public final void draw(Canvas canvas) {
        StaticLayout layout = this.layout;
        if (layout == null) return;

        int saveCount = canvas.save();
        canvas.translate(offsetX, offsetY);

        if (Color.alpha(0) > 0) {
            backgroundPaint.setColor(0);
            canvas.drawRect(-padding, 0.0f, padding + layout.getWidth(), layout.getHeight(), backgroundPaint);
        }

        if (Color.alpha(backgroundColor) > 0) {
            backgroundPaint.setColor(backgroundColor);
            // Each line's box runs from the previous line's bottom to its own bottom, so the boxes
            // stack without gaps, and its left and right edges are widened by padding.
            float top = layout.getLineTop(0);
            int count = layout.getLineCount();
            for (int line = 0; line < count; line++) {
                float left = layout.getLineLeft(line) - padding;
                float right = padding + layout.getLineRight(line);
                float bottom = layout.getLineBottom(line);
                lineRect.left = left;
                lineRect.right = right;
                lineRect.top = top;
                top = bottom;
                lineRect.bottom = top;
                canvas.drawRoundRect(lineRect, cornerRadius, cornerRadius, backgroundPaint);
            }
        }

        boolean isEffectOutline = effectType == 1;
        boolean isEffectShadow = effectType == 2;
        boolean isEffectRaised = effectType == 3;
        boolean isEffectDepressed = effectType == 4;

        if (isEffectOutline) {
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeWidth(strokeWidth);
            textPaint.setColor(outlineColor);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The outline pass first draws the text stroked in outlineColor; the final fill pass
            // below then covers its inside in textColor.
            layout.draw(canvas);
        } else if (isEffectShadow) {
            // Only the shadow layer is set here; the final draw below paints the text and its
            // shadow together.
            textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, outlineColor);
        } else if (isEffectRaised || isEffectDepressed) {
            boolean brighten = isEffectRaised;
            // -1 is opaque white. Raised puts white up-left and outlineColor down-right, and
            // depressed swaps them. The first pass draws the up-left shadow, and the down-right
            // one goes with the final draw.
            int highlightColor = brighten ? -1 : outlineColor;
            int shadowColor = brighten ? outlineColor : -1;
            float offset = shadowRadius / 2.0f;
            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setShadowLayer(shadowRadius, -offset, -offset, highlightColor);
            layout.draw(canvas);
            textPaint.setShadowLayer(shadowRadius, offset, offset, shadowColor);
        }

        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        layout.draw(canvas);
        // Clearing the shadow keeps it from leaking into later uses of textPaint.
        textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        canvas.restoreToCount(saveCount);
    }
}
