package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import unnamed.ScrollTextRunnable;

/**
 * A text view whose text, when taller than the view, scrolls up slowly by itself after a pause
 * (ScrollTextRunnable starts the scroller; TextView's computeScroll moves the text).
 */
public class ScrollingTextView extends TextView {

    /** Pause before the text starts to move, in milliseconds. */
    public static final int START_DELAY_MS = 3000;
    /** Speed of the scroll, in dp per second. */
    public static final int SPEED_DP = 20;

    public Scroller scroller;
    public boolean scrollPending;

    public ScrollingTextView(Context context) {
        this(context, null);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.scroller = new Scroller(context, new LinearInterpolator());
        setScroller(this.scroller);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        restartScroll();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        restartScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartScroll();
    }

    /** Puts the text back at its top and, when it overflows, schedules the scroll. */
    public void restartScroll() {
        if (this.scroller == null) {
            return;
        }
        this.scroller.abortAnimation();
        scrollTo(0, 0);
        this.scrollPending = false;
        post(() -> {
            int visible = getHeight() - getTotalPaddingTop() - getTotalPaddingBottom();
            int distance = getLayout() == null ? 0 : getLayout().getHeight() - visible;
            if (visible > 0 && distance > 0 && !this.scrollPending) {
                this.scrollPending = true;
                int duration = distance * 1000 / Math.max(1, (int) (SPEED_DP * getResources().getDisplayMetrics().density));
                postDelayed(new ScrollTextRunnable(this, distance, duration), START_DELAY_MS);
            }
        });
    }
}
