/*
 * Forwards focus gained by a VOD focus overlay to the overlay's controller activity.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.MainActivity2;
import studio.daldefen.ottnavigator.VodFocusOverlay;

public final class FocusWatcher implements View.OnFocusChangeListener {
    public final VodFocusOverlay host;

    public FocusWatcher(VodFocusOverlay vodFocusOverlayView) {
        host = vodFocusOverlayView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        MainActivity2 controller;
        // Losing focus does nothing, and when the overlay has no controller the event is dropped.
        if (z && (controller = host.getController()) != null) {
            controller.onOverlayFocused();
        }
    }
}
