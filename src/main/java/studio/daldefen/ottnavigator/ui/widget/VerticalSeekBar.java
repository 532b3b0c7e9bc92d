/*
 * Draws a vertical slider and turns touches and up/down keys into a progress value clamped to
 * 0..max. setMax and setProgress change the value without notifying anyone, while touch and key
 * input goes through changeByUser, which clamps, redraws and tells the listener only when the
 * value really changes. onDraw reads progress and max each time it paints, so each change calls
 * invalidate.
 */
package studio.daldefen.ottnavigator.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar that runs bottom (0) to top ({@link #getMax()}), used for the players' brightness
 * and volume. It follows a vertical drag and the up and down keys, and reports each change to its
 * listener.
 */
public class VerticalSeekBar extends View {
    /** Told the new progress after each change made by the user. */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    /** The same listener under the name the player overlay uses. */
    public interface OnProgressListener extends ProgressListener {
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private ProgressListener listener;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.trackPaint.setColor(Color.argb(96, 255, 255, 255));
        this.fillPaint.setColor(Color.WHITE);
        setFocusable(true);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public int getMax() {
        return this.max;
    }

    public void setMax(int max) {
        // Max stays at least 1 so onDraw never divides by zero; lowering it pulls progress down
        // with it.
        this.max = Math.max(1, max);
        if (this.progress > this.max) {
            this.progress = this.max;
        }
        invalidate();
    }

    public int getProgress() {
        return this.progress;
    }

    /** Sets the progress without telling the listener. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(this.max, progress));
        invalidate();
    }

    private void changeByUser(int progress) {
        int clamped = Math.max(0, Math.min(this.max, progress));
        // Dragging past the top keeps producing max, but the listener hears it only once, because
        // an unchanged clamped value is dropped.
        if (clamped != this.progress) {
            this.progress = clamped;
            invalidate();
            if (this.listener != null) {
                this.listener.onProgress(clamped);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Only the area inside the padding counts as track; the guard skips the mapping
                // when the padding takes the whole height.
                int h = getHeight() - getPaddingTop() - getPaddingBottom();
                if (h > 0) {
                    float fromBottom = getHeight() - getPaddingBottom() - event.getY();
                    // Example: height 200, no padding, max 100, touch at y 50 gives fromBottom 150
                    // and progress 150 / 200 x 100 = 75; a touch below the track gives a negative
                    // value, clamped to 0.
                    changeByUser(Math.round(fromBottom / h * this.max));
                }
                // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this
                // view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key press moves a twentieth of max, but at least 1: max 100 steps by 5, max 15 by 1.
        int step = Math.max(1, this.max / 20);
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            changeByUser(this.progress + step);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            changeByUser(this.progress - step);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = w / 2f - w / 8f;
        float right = w / 2f + w / 8f;
        canvas.drawRect(left, top, right, bottom, this.trackPaint);
        // Example: top 0, bottom 200, progress 75, max 100 puts the fill's top at 200 - 150 = 50.
        float level = bottom - (bottom - top) * this.progress / this.max;
        canvas.drawRect(left, level, right, bottom, this.fillPaint);
    }
}
