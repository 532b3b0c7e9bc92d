/*
 * A slider whose position runs from 0 to 1, dragged by touch, with a text at each end. The library
 * shows the value in a fluid bubble that rises out of the bar while it is dragged. This stub draws
 * only a flat dark track, a white circle for the thumb and the two end texts, with no bubble and
 * no animation.
 */
package com.ramotion.fluidslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/*
 * Stand-in for the FluidSlider library (com.ramotion.fluidslider, not served by a registry): a
 * plain horizontal slider with a position from 0 to 1, a text at each end and a round thumb,
 * dragged by touch. It tells its listeners when tracking begins, where the thumb moves and when
 * tracking ends. Only the members that the project calls.
 */
public class FluidSlider extends View {
    private float position = 0.5F;
    private String startText = "";
    private String endText = "";
    private Function1<? super Float, Unit> positionListener;
    private Function0<Unit> beginTrackingListener;
    private Function0<Unit> endTrackingListener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public FluidSlider(Context context) {
        this(context, null);
    }

    public FluidSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.DKGRAY);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float value) {
        float clamped = Math.max(0.0F, Math.min(1.0F, value));
        if (clamped != position) {
            position = clamped;
            invalidate();
        }
    }

    public void setStartText(String text) {
        startText = text;
        invalidate();
    }

    public void setEndText(String text) {
        endText = text;
        invalidate();
    }

    public void setPositionListener(Function1<? super Float, Unit> listener) {
        positionListener = listener;
    }

    public void setBeginTrackingListener(Function0<Unit> listener) {
        beginTrackingListener = listener;
    }

    public void setEndTrackingListener(Function0<Unit> listener) {
        endTrackingListener = listener;
    }

    private float thumbRadius() {
        return 10 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius() + textPaint.getTextSize() + 8 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = thumbRadius();
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float centerY = getPaddingTop() + radius;
        canvas.drawRect(left, centerY - 2 * density, right, centerY + 2 * density, trackPaint);
        canvas.drawCircle(left + (right - left) * position, centerY, radius, thumbPaint);
        float textY = centerY + radius + textPaint.getTextSize() + 2 * density;
        if (startText != null) {
            canvas.drawText(startText, left - radius, textY, textPaint);
        }
        if (endText != null) {
            canvas.drawText(endText, right + radius - textPaint.measureText(endText), textY, textPaint);
        }
    }

    private void moveTo(float x) {
        float radius = thumbRadius();
        float left = getPaddingLeft() + radius;
        float width = getWidth() - getPaddingRight() - radius - left;
        setPosition(width > 0 ? (x - left) / width : 0.0F);
        if (positionListener != null) {
            positionListener.invoke(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (beginTrackingListener != null) {
                    beginTrackingListener.invoke();
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                if (endTrackingListener != null) {
                    endTrackingListener.invoke();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
