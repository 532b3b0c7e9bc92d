/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 places a subtitle TextView inside an
 * anchor view once the anchor has a size. It measures the text, converts fractional positions into
 * margins kept within the free space, and applies the item's alignment. Any other kind passes its
 * five values unchanged to m6.q.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;

public final class ViewLayoutRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object label;
    public final Object config;
    public final Object extra;
    public final Object params;

    public ViewLayoutRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.target = obj;
        this.label = obj2;
        this.config = obj3;
        this.extra = obj4;
        this.params = obj5;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnchorView anchorView = (AnchorView) this.target;
                TextView textView = (TextView) this.label;
                SubtitleItem subtitleItem = (SubtitleItem) this.config;
                Float f = (Float) this.extra;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.params;
                int width = anchorView.getWidth();
                int height = anchorView.getHeight();
                // An anchor that is not laid out yet reports zero size, and then nothing is moved.
                if (width > 0 && height > 0) {
                    // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the text may shrink but is
                    // measured no larger than the anchor.
                    textView.measure(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(height, Integer.MIN_VALUE));
                    int measuredWidth = textView.getMeasuredWidth();
                    int measuredHeight = textView.getMeasuredHeight();
                    int freeWidth = width - measuredWidth;
                    // horizontalPos is a fraction of the free width, e.g. width 1000 and text 400
                    // leave 600, and 0.5 gives left 300.
                    int left = (int) (freeWidth * subtitleItem.horizontalPos);
                    // Without an explicit position the text sits above the bottom by the configured percentage
                    int top = f == null
                            ? height - measuredHeight - SettingsDefaults2.optionK0.value() * height / 100
                            : (int) (f.floatValue() * (height - measuredHeight));
                    // The clamps keep the text inside the anchor. With an explicit f, height 600,
                    // text 100 and f 0.8 give top 400.
                    layoutParams.leftMargin = MathUtils.clamp(left, 0, freeWidth);
                    layoutParams.topMargin = MathUtils.clamp(top, 0, height - measuredHeight);
                    textView.setLayoutParams(layoutParams);
                    textView.setGravity(subtitleItem.alignment);
                }
                break;
            default:
                // The casts require the target, label, config, extra and params to hold exactly
                // these types.
                com.applovin.impl.m6.q((com.applovin.impl.m6) this.target, (String) this.label, (com.applovin.impl.c3) this.config, (Activity) this.extra, (MaxAdFormat) this.params);
                break;
        }
    }
}
