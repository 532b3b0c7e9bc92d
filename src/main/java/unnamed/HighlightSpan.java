package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws a run of text as a badge: a rounded box in the highlight colour behind the text in the
 * text colour. cornerScale gives the corner radius as a share of the box height, textScale the
 * text size as a share of the line's.
 */
public final class HighlightSpan extends ReplacementSpan {
    public final int highlightColor;
    public final int textColor;
    public final double cornerScale;
    public final double textScale;

    public HighlightSpan(int highlightColor, int textColor, double cornerScale, double textScale) {
        this.highlightColor = highlightColor;
        this.textColor = textColor;
        this.cornerScale = cornerScale;
        this.textScale = textScale;
    }

    /** Horizontal room on each side of the text, a quarter of the scaled text size. */
    public final float padding(Paint paint) {
        return (float) (paint.getTextSize() * textScale) / 4f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float size = paint.getTextSize();
        paint.setTextSize((float) (size * textScale));
        float width = paint.measureText(text, start, end);
        paint.setTextSize(size);
        return Math.round(width + 2 * padding(paint));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float size = paint.getTextSize();
        int color = paint.getColor();
        float pad = padding(paint);
        paint.setTextSize((float) (size * textScale));
        float width = paint.measureText(text, start, end);
        RectF box = new RectF(x, top, x + width + 2 * pad, bottom);
        float radius = (float) (box.height() * cornerScale);
        paint.setColor(highlightColor);
        canvas.drawRoundRect(box, radius, radius, paint);
        paint.setColor(textColor);
        // The smaller text is centred in the line box.
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, start, end, x + pad, baseline, paint);
        paint.setTextSize(size);
        paint.setColor(color);
    }
}
