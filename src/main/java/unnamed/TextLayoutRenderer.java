/*
 * Draws a caption in one of two ways. Bitmap mode scales a prepared bitmap into bounds. Text mode
 * draws two StaticLayouts, a main text layout and a second one for outline and shadow passes, over
 * an optional background. The constructor reads line spacing from the theme and derives one
 * density-based size used as stroke width, shadow radius and shadow offset. Paints are created
 * once and reused, so draw sets colour, style and shadow on each call and clears the shadow at the
 * end.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Objects;

public final class TextLayoutRenderer {
    public CharSequence text;
    public Rect bounds;
    public Bitmap bitmap;
    public StaticLayout textLayout;
    public StaticLayout shadowLayout;
    public float offsetX;
    public float offsetY;
    public int paddingX;
    public int paddingY;
    public int effectType;
    public int lineCount;
    public final TextPaint textPaint;
    public final Paint fillPaint;
    public final Paint bitmapPaint;
    public final float strokeWidth;
    public final float shadowRadius;
    public final float shadowDy;
    public int textColor;
    public int backgroundColor;
    public int shadowColor;
    public Layout.Alignment alignment;
    public float cornerRadius;
    public int marginBottom;
    public int marginLeft;
    public int shadowPadding;
    public int marginTop;
    public int marginRight;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public float density;
    public float alpha;
    public int maxWidth;
    public float scaleFactor;
    public int maxLines;
    public float scale;
    public int gravity;

    public TextLayoutRenderer(Context context) {
        // TypedArray indexes 0 and 1 follow the order of the two attributes in this array; the
        // defaults are 0 extra pixels and a multiplier of 1.0.
        TypedArray a = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        lineSpacingExtra = a.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = a.getFloat(1, 1.0f);
        a.recycle();
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Two density-independent pixels, rounded: densityDpi 160 gives 2, 320 gives 4 and 480
        // gives 6.
        strokeWidth = (float) Math.round((densityDpi * 2.0f) / 160.0f);
        float f = strokeWidth;
        shadowRadius = f;
        shadowDy = f;
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        this.textPaint = textPaint;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setFilterBitmap(true);
        this.bitmapPaint = paint2;
    }

    public final void draw(Canvas canvas, boolean isTextMode) {
        if (!isTextMode) {
            // Bitmap mode needs both bounds and bitmap; a missing one throws NullPointerException,
            // and the whole bitmap is scaled into bounds.
            Objects.requireNonNull(this.bounds);
            Objects.requireNonNull(this.bitmap);
            canvas.drawBitmap(this.bitmap, null, this.bounds, this.bitmapPaint);
            return;
        }
        StaticLayout staticLayout = this.textLayout;
        StaticLayout staticLayout2 = this.shadowLayout;
        // Text mode draws nothing until both layouts exist.
        if (staticLayout == null || staticLayout2 == null) {
            return;
        }
        // The save count lets restoreToCount undo the padding translation once drawing ends.
        int saveCount = canvas.save();
        canvas.translate(this.paddingX, this.paddingY);
        // The background is painted only when its alpha is above zero. It is widened by
        // shadowPadding on each side and is as tall as the main layout.
        if (Color.alpha(this.backgroundColor) > 0) {
            int backgroundColor = this.backgroundColor;
            Paint paint = this.fillPaint;
            paint.setColor(backgroundColor);
            canvas.drawRect(-this.shadowPadding, 0.0f, staticLayout.getWidth() + this.shadowPadding, staticLayout.getHeight(), paint);
        }
        int effectType = this.effectType;
        TextPaint textPaint2 = this.textPaint;
        // Effect 1 draws an outline: the second layout is stroked with round joins in the shadow
        // colour, under the text.
        if (effectType == 1) {
            textPaint2.setStrokeJoin(Paint.Join.ROUND);
            textPaint2.setStrokeWidth(strokeWidth);
            textPaint2.setColor(this.shadowColor);
            textPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
            staticLayout2.draw(canvas);
        } else if (effectType == 2) {
            // Effect 2 only sets a drop shadow, which the final text pass then draws.
            textPaint2.setShadowLayer(shadowRadius, shadowDy, shadowDy, shadowColor);
        } else if (effectType == 3 || effectType == 4) {
            // For effects 3 and 4, two shadows are offset by half the shadow radius, one up-left
            // and one down-right. Effect 3 makes the up-left one white (-1) and the down-right one
            // shadowColor, and effect 4 swaps them.
            int i = 1;
            int i2 = this.effectType;
            if (i2 != 3) {
                i = 0;
            }
            int color = i != 0 ? -1 : this.shadowColor;
            int color2 = i != 0 ? this.shadowColor : -1;
            float f = this.shadowRadius / 2.0f;
            textPaint2.setColor(this.textColor);
            textPaint2.setStyle(Paint.Style.FILL);
            textPaint2.setShadowLayer(this.shadowRadius, -f, -f, color);
            // The second layout carries the up-left shadow; the down-right shadow stays on the
            // paint for the main text pass.
            staticLayout2.draw(canvas);
            textPaint2.setShadowLayer(this.shadowRadius, f, f, color2);
        }
        // The main pass always resets fill style and text colour, which undoes the stroke setup
        // left by effect 1.
        textPaint2.setColor(this.textColor);
        textPaint2.setStyle(Paint.Style.FILL);
        staticLayout.draw(canvas);
        // Clears any shadow so later draws with this shared paint start without one.
        textPaint2.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        canvas.restoreToCount(saveCount);
    }
}
