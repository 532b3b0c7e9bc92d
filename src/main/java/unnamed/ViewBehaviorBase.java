/*
 * A CoordinatorLayout.Behavior that adds nothing; its (Context, AttributeSet) constructor lets
 * CoordinatorLayout create it from a layout_behavior XML attribute.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewBehaviorBase<V extends View> extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<V> {

    public ViewBehaviorBase() { super(); }

    public ViewBehaviorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
