/*
 * An animation listener that acts only at start. For each object in the OverlayListView list a
 * whose j is false, it sets i to the view's drawing time and j to true. It then posts the dialog's
 * o0 on that view with delay h0. End and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.mediarouter.app.OverlayListView;
import androidx.mediarouter.app.b;

import java.util.ArrayList;

public final class OverlayAnimationListener implements Animation.AnimationListener {
    public final b dialog;

    public OverlayAnimationListener(b dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        b controllerDialog = this.dialog;
        OverlayListView overlayListView = controllerDialog.E;
        ArrayList overlayObjects = overlayListView.a;
        int size = overlayObjects.size();
        // Start every overlay animation that has not started yet.
        for (int i = 0; i < size; i++) {
            OverlayListView.a overlayObject = (OverlayListView.a) overlayObjects.get(i);
            // Objects whose j is already true keep their i, so a later start event does not
            // overwrite their earlier time.
            if (!overlayObject.j) {
                overlayObject.i = overlayListView.getDrawingTime();
                overlayObject.j = true;
            }
        }
        // o0 and h0 are read from the dialog at this point, so their current values are the ones
        // used for the post.
        controllerDialog.E.postDelayed(controllerDialog.o0, controllerDialog.h0);
    }
}
