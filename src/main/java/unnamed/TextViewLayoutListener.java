package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Keeps a text (the programme card's synopsis) inside the height it is laid out in: when the
 * height changes, the text gets as many lines as fit, ending in an ellipsis.
 */
public final class TextViewLayoutListener implements View.OnLayoutChangeListener {
    public final TextView textView;

    public TextViewLayoutListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top == oldBottom - oldTop) {
            return;
        }
        TextView text = this.textView;
        int lineHeight = text.getLineHeight();
        int height = bottom - top - text.getPaddingTop() - text.getPaddingBottom();
        if (lineHeight <= 0 || height <= 0) {
            return;
        }
        int lines = Math.max(1, height / lineHeight);
        if (text.getMaxLines() != lines) {
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setMaxLines(lines);
        }
    }
}
