/*
 * Passes scroll events that move on either axis to a DpadListController, and never consumes any
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class GenericMotionScrollListener implements View.OnGenericMotionListener {
    public final DpadListController controller;

    public GenericMotionScrollListener(DpadListController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onGenericMotion(View v, MotionEvent event) {
        // Non-scroll actions and scrolls with zero on both axes leave the controller untouched.
        if (event.getAction() != MotionEvent.ACTION_SCROLL) return false;

        if (event.getAxisValue(/* Vertical */9) == 0 &&
            event.getAxisValue(/* Horizontal */10) == 0) {
            return false;
        }

        // A wheel or trackpad scroll: drop the pending alignment and stop the list's own scrolling
        controller.pendingAlignment = false;
        controller.dpadRecyclerView.setScrollEnabled(false);
        // Posts TaskRunnable5 with code 2 to the list's queue, so it runs after this event has
        // been handled.
        controller.recyclerView.post(new TaskRunnable5(2, controller));

        // Returns false so the view still handles the scroll itself.
        return false;
    }
}
