/*
 * A focusable one-value spinner that draws the current text with dimmed neighbour labels above and
 * below, or a single dot while masked. It never changes its own value. Taps in the top or bottom
 * third, vertical drags, D-pad up/down and mouse-wheel scrolls all go through stepBy, which hands
 * +1 or -1 to the onStep listener; new labels arrive only through setLabels. The gesture fields
 * downY, lastY, dragging and scrollOffset are shared across the events of one touch, reset on
 * down, and snapped back on up or cancel. The width comes from the sample text and the height is
 * three rows.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import appnovatica.stbp.R;

public final class ValuePickerView extends View {
    public String bottomText;
    public boolean dragging;
    public float downY;
    public float lastY;
    public boolean masked;
    /**
     * When null, every step from touch, keys or the wheel is dropped.
     */
    public Function1<? super Integer, UnitObject> onStepListener;
    /**
     * Pixel shift of the drawn rows during a drag. It is kept within half a row either way by the
     * loops in onTouchEvent.
     */
    public float scrollOffset;
    /**
     * Used only to size the width in onMeasure, not drawn.
     */
    public String sample;
    public String text;
    public String topText;

    public final TextPaint textPaint;

    /* Height of one row of the picker. */
    public final float lineHeight;

    public final int textColor;

    public final int touchSlop;

    public ValuePickerView(Activity activity) {
        super(activity, null);
        this.sample = "00";
        this.text = "";
        TextPaint textPaint = new TextPaint(1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        UiUtils dimens = UiUtils.INSTANCE;
        textPaint.setTypeface(UiUtils.getDefaultTypeface(dimens));
        textPaint.setTextSize(UiUtils.getThemeDimension(R.attr.font_large, activity) * 1.4f);
        this.textPaint = textPaint;
        this.textColor = UiUtils.getThemeColor(R.attr.fg_normal, activity);
        // Example: a font_large of 20 px gives a text size of 28 px and rows 42 px high, so the
        // measured height is 126 px.
        this.lineHeight = textPaint.getTextSize() * 1.5f;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        setFocusable(true);
        setClickable(true);
        setBackgroundResource(R.drawable.selector_menu_hover);
    }

    public final void setLabels(String topText, String text, String bottomText) {
        // Redraws only when one of the three labels differs. The content description stays null
        // while masked, so the hidden value isn't announced.
        if (Objects2.areEqual(topText, this.topText) && Objects2.areEqual(text, this.text) && Objects2.areEqual(bottomText, this.bottomText)) {
            return;
        }
        this.topText = topText;
        this.text = text;
        this.bottomText = bottomText;
        setContentDescription(this.masked ? null : text);
        invalidate();
    }

    public final void stepBy(int i) {
        Function1<? super Integer, UnitObject> function1 = this.onStepListener;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(i));
        }
    }

    public final boolean getMasked() {
        return this.masked;
    }

    public final Function1<Integer, UnitObject> getOnStep() {
        return (Function1<Integer, UnitObject>) this.onStepListener;
    }

    public final String getSample() {
        return this.sample;
    }

    public final String getText() {
        return this.text;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        float width = getWidth() / 2.0f;
        float height = (getHeight() / 2.0f) + this.scrollOffset;
        TextPaint textPaint = this.textPaint;
        float fAscent = textPaint.ascent();
        // Subtracting half of ascent plus descent centres the glyphs on the midline. With a 126 px
        // height, ascent -26 and descent 7, the baseline is 63 + 9.5 = 72.5.
        float fDescent = height - ((textPaint.descent() + fAscent) / 2.0f);
        // Setting the colour first also restores full colour after the previous draw's alpha of
        // 80.
        textPaint.setColor(this.textColor);
        if (!this.masked) {
            canvas.drawText(this.text, width, fDescent, textPaint);
            // The neighbour labels are drawn one row above and below at alpha 80 of 255. Each one
            // is skipped when null.
            textPaint.setAlpha(80);
            String str = this.topText;
            float f = this.lineHeight;
            if (str != null) {
                canvas.drawText(str, width, fDescent - f, textPaint);
            }
            String str2 = this.bottomText;
            if (str2 != null) {
                canvas.drawText(str2, width, fDescent + f, textPaint);
                return;
            }
            return;
        }
        // The masked dot sits at the true centre and ignores scrollOffset. Its radius is 0.16 of
        // the text size.
        canvas.drawCircle(width, getHeight() / 2.0f, textPaint.getTextSize() * 0.16f, textPaint);
    }

    @Override // android.view.View
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        if (motionEvent.isFromSource(InputDevice.SOURCE_CLASS_POINTER) && motionEvent.getActionMasked() == MotionEvent.ACTION_SCROLL) {
            float axisValue = motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL);
            if (axisValue != 0.0f) {
                // Only the sign of the wheel axis matters: scrolling up is +1 and down is -1,
                // however large the value.
                stepBy(axisValue > 0.0f ? 1 : -1);
                return true;
            }
        }
        return super.onGenericMotionEvent(motionEvent);
    }

    @Override // android.view.View
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Up steps +1 and down steps -1. Other keys go to super so their default handling still
        // applies.
        if (i == KeyEvent.KEYCODE_DPAD_UP) {
            stepBy(1);
            return true;
        }
        if (i != KeyEvent.KEYCODE_DPAD_DOWN) {
            return super.onKeyDown(i, keyEvent);
        }
        stepBy(-1);
        return true;
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        String str = this.sample;
        TextPaint textPaint = this.textPaint;
        // The width is the wider of the sample and "00" plus 0.9 of the text size. resolveSize
        // lets the parent's measure spec cap both sizes.
        float fMeasureText = Math.max(textPaint.measureText(str), textPaint.measureText("00")) + (textPaint.getTextSize() * 0.9f);
        setMeasuredDimension(View.resolveSize((int) fMeasureText, i), View.resolveSize((int) (this.lineHeight * 3.0f), i2));
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_MOVE || actionMasked == MotionEvent.ACTION_CANCEL) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    // A tap with no drag steps by where it lands. With a 126 px height, y below 42
                    // gives +1, y above 84 gives -1, and the middle third does nothing.
                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP && !this.dragging) {
                        if (motionEvent.getY() < getHeight() / 3.0f) {
                            stepBy(1);
                        } else if (motionEvent.getY() > (getHeight() * 2) / 3.0f) {
                            stepBy(-1);
                        }
                    }
                    // Both up and cancel drop the drag offset, so the rows snap back to centre.
                    this.scrollOffset = 0.0f;
                    setPressed(false);
                    invalidate();
                } else {
                    // Dragging begins once the finger moves past the touch slop from the down
                    // point, and stays on until the next down.
                    if (Math.abs(motionEvent.getY() - this.downY) > this.touchSlop) {
                        this.dragging = true;
                    }
                    if (this.dragging) {
                        this.scrollOffset += motionEvent.getY() - this.lastY;
                        // Each half row of offset fires one step and gives back a whole row. With
                        // 42 px rows, an offset of 50 steps +1 once and leaves 8, so dragging down
                        // matches a top-third tap.
                        while (true) {
                            float f = this.scrollOffset;
                            float f2 = this.lineHeight;
                            if (f <= f2 / 2.0f) {
                                break;
                            }
                            this.scrollOffset = f - f2;
                            stepBy(1);
                        }
                        while (true) {
                            float f3 = this.scrollOffset;
                            float f4 = -this.lineHeight;
                            if (f3 >= f4 / 2.0f) {
                                break;
                            }
                            this.scrollOffset = f3 - f4;
                            stepBy(-1);
                        }
                        invalidate();
                    }
                    this.lastY = motionEvent.getY();
                }
            }
        } else {
            this.downY = motionEvent.getY();
            this.lastY = motionEvent.getY();
            this.dragging = false;
            setPressed(true);
            ViewParent parent = getParent();
            if (parent != null) {
                // Stops scrolling parents from taking over the vertical drag.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Every touch event is consumed, including ones this method ignores.
        return true;
    }

    public final void setMasked(boolean z) {
        if (this.masked == z) {
            return;
        }
        this.masked = z;
        setContentDescription(z ? null : this.text);
        invalidate();
    }

    public final void setOnStep(Function1<? super Integer, UnitObject> function1) {
        this.onStepListener = function1;
    }

    public final void setSample(String str) {
        this.sample = str;
        // The sample drives the measured width, so a new layout pass is needed.
        requestLayout();
    }
}
