/*
 * Runs when the blocker should go. It removes the blocker view from its parent, for kind 1 also
 * makes every child of that parent visible again, and then resets the controller's blocker state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Takes down the click blocker that {@link AdQueueController#showClickBlocker()} laid over the ad container. */
public final class ClickBlockerTask implements Runnable {
    public final ViewGroup parent;
    public final View blockerView;
    public final AdQueueController controller;
    public final int kind;

    public ClickBlockerTask(ViewGroup parent, View blockerView, AdQueueController controller, int kind) {
        this.parent = parent;
        this.blockerView = blockerView;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            parent.removeView(blockerView);
            if (kind == 1) {
                // Shows again the children that the blocker hid.
                for (int index = 0; index < parent.getChildCount(); index++) {
                    View child = parent.getChildAt(index);
                    if (child != null) {
                        child.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // A failure here is only logged, so the controller's fields below are still reset.
            TaskUtils.logError(e, null);
        }
        // The stored runnable is cleared only if it is this one, so a newer pending removal is not
        // lost; blockerAdded is reset either way.
        if (controller.blockerRunnable == this) {
            controller.blockerRunnable = null;
        }
        controller.blockerAdded = false;
    }
}
