package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.LambdaAdapter;
import unnamed.SwitchTask3;

/**
 * A text view that draws its text with an outline, so that it stays readable over video. The
 * outline's width follows the stored outline setting and the text size (LambdaAdapter case 15,
 * 0 without the setting); its colour is the text colour darkened (SwitchTask3 case 7).
 */
public class OutlineTextView extends TextView {

    public OutlineTextView(Context context) {
        this(context, null, 0);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Kotlin's defaults constructor: bit 2 drops attrs, bit 4 drops defStyleAttr. */
    public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr, int defaults, Object marker) {
        this(context, (defaults & 2) != 0 ? null : attrs, (defaults & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = ((Number) new LambdaAdapter(15, this).invoke()).floatValue();
        if (width <= 0f) {
            super.onDraw(canvas);
            return;
        }
        ColorStateList textColors = getTextColors();
        ColorStateList outline = (ColorStateList) new SwitchTask3(7, this).invoke();
        Paint paint = getPaint();
        // The outline is drawn first as a stroke, then the text is drawn filled over it.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        setTextColorQuietly(outline);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
        setTextColorQuietly(textColors);
        super.onDraw(canvas);
    }

    private boolean drawingOutline;

    /** Changes the text colour for one pass of drawing without asking for another layout pass. */
    private void setTextColorQuietly(ColorStateList colors) {
        drawingOutline = true;
        setTextColor(colors);
        drawingOutline = false;
    }

    @Override
    public void invalidate() {
        if (!drawingOutline) {
            super.invalidate();
        }
    }
}
