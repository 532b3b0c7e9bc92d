/*
 * RelativeLayout that lets a TouchReporter watch the touches passing through it toward its
 * children without taking them over.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class InterceptingLayout extends RelativeLayout {

    public final TouchReporter touchHandler;

    public InterceptingLayout(Context context,
                               String onClick,
                               String onLongClick,
                               String onDoubleClick) {
        super(context);
        this.touchHandler = new TouchReporter(context);
        this.touchHandler.onClick = onClick;
        this.touchHandler.onLongClick = onLongClick;
        this.touchHandler.onDoubleClick = onDoubleClick;
    }

    public boolean passThrough;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // When passThrough is true the reporter is skipped. Either way false is returned, so
        // events keep flowing to the children and the layout never claims the gesture.
        if (!this.passThrough) {
            this.touchHandler.handleTouch(event);
        }
        return false;
    }
}
