package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs an action once, at the view's next layout (JsonFieldHandler hands it a configuration
 * change and asks for a new layout), and then stops listening.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Action action;

    public GlobalLayoutListener(View view, Action action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.action.invoke();
    }
}
