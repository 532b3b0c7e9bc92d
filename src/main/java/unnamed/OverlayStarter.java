/*
 * Posted task that gives a VodFocusOverlay its ActionListener, built from the host activity, the
 * container, a new PlayerActions and the anchor view. It does nothing when the activity is
 * finishing or destroyed, or when the overlay already has a listener, so running it again creates
 * no second listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import studio.daldefen.ottnavigator.VodFocusOverlay;

public final class OverlayStarter implements Runnable {

    public final VodFocusOverlay host;

    public final FrameLayout container;

    public final View anchorView;

    public OverlayStarter(VodFocusOverlay host, FrameLayout container, View anchorView) {
        this.host = host;
        this.container = container;
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {
        VodFocusOverlay overlay = this.host;
        Activity activity = overlay.vodActivity;
        boolean finishing = activity.isFinishing();
        if (!finishing) {
            boolean destroyed = activity.isDestroyed();
            if (destroyed) return;
            if (overlay.actionListener == null) {
                // PlayerActions is an inner class, so each instance is bound to this overlay.
                VodFocusOverlay.PlayerActions actions = overlay.new PlayerActions();
                FrameLayout container = this.container;
                View argument = this.anchorView;
                ActionListener result = new ActionListener(activity, container, actions, argument);
                overlay.actionListener = result;
            }
        }
    }
}
