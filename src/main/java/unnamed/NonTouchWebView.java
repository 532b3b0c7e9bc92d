/*
 * A WebView that still lets the base class handle each touch and click but returns false from
 * both, so the caller treats the event as not consumed.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class NonTouchWebView extends WebView {
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }

    public NonTouchWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
