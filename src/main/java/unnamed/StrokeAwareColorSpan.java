/*
 * Text span that applies its color to any paint not in STROKE style, so outline strokes keep their
 * own color while FILL and FILL_AND_STROKE text takes the span's color.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeAwareColorSpan extends CharacterStyle implements UpdateAppearance {
    public final int color;

    public StrokeAwareColorSpan(int i) {
        this.color = i;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        if (textPaint.getStyle() != Paint.Style.STROKE) {
            textPaint.setColor(this.color);
        }
    }
}
