/*
 * Full-size frame that wraps one child view and lets a listener see every touch before the
 * children do. When all views are removed, it destroys any WebViewHost children.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class TouchFrameLayout extends FrameLayout {
    public final TouchEventListener touchListener;

    public TouchFrameLayout(Context context, View view, TouchEventListener touchListener) {
        super(context);
        setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        addView(view);
        this.touchListener = touchListener;
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        touchListener.onTouchEvent(event);
        return false;
    }

    @Override // android.view.ViewGroup
    public final void removeAllViews() {
        // WebViewHost children are collected first because after super.removeAllViews they can no
        // longer be reached through getChildAt. Each one is destroyed only after it is detached.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt != null && (childAt instanceof WebViewHost)) {
                arrayList.add((WebViewHost) childAt);
            }
        }
        super.removeAllViews();
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((WebViewHost) arrayList.get(i2)).destroy();
        }
    }
}
