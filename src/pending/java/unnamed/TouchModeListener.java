package unnamed;

import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final FocusStateController target;

    public TouchModeListener(FocusStateController target) {
        this.target = target;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        this.target.refresh();
    }
}
