/*
 * Sends each touch on a view to one of two handlers. The main delegate gets it while the HUD of
 * the overlay's player activity is shown; otherwise the overlay delegate gets it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class OverlayTouchListener implements View.OnTouchListener {

    public final PlayerLayerOverlayView overlay;
    public final View.OnTouchListener delegate;
    public final PlayerTouchHandler overlayDelegate;

    public OverlayTouchListener(PlayerTouchHandler delegate, PlayerTouchHandler overlayDelegate, PlayerLayerOverlayView overlay) {
        this.delegate = delegate;
        this.overlayDelegate = overlayDelegate;
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // When delegate is null, or the HUD is not shown, the event goes to overlayDelegate, so
        // that field must not be null then. When delegate is set, overlay.player and its activity
        // must also be non-null. The chosen handler's result is returned as the consumed flag.
        View.OnTouchListener listener = delegate;
        if (listener != null) {
            var controller = overlay.player;
            var activity = controller.activity;
            if (!activity.hud.isShown())
                listener = null;
            if (listener == null)
                listener = overlayDelegate;
        } else {
            listener = overlayDelegate;
        }
        return listener.onTouch(view, event);
    }
}
