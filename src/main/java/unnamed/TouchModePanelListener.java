/*
 * Reacts when the view tree enters touch mode: if the host had a touch pending, its panel is
 * deactivated, and then the pending flag is cleared and the host refreshed. Leaving touch mode
 * does nothing.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class TouchModePanelListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final TouchHost host;

    public TouchModePanelListener(TouchHost touchHost) {
        this.host = touchHost;
    }

    @Override
    public final void onTouchModeChanged(boolean z) {

        if (z) {
            TouchHost host = this.host;

            if (host.touchPending) {
                host.panel.setActive(false);
            }
            host.touchPending = false;
            host.refresh();
        }
    }
}
