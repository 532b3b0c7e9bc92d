package unnamed;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * Posted when a list's focus alignment leaves the min-max edge mode: selects the current item
 * again so that it moves to the new alignment.
 */
public final class PostFocusRunnable implements Runnable {
    public final DpadListController<?> controller;
    public final int kind;
    public final DpadRecyclerView dpad;

    public PostFocusRunnable(DpadListController<?> controller, int kind, DpadRecyclerView dpad) {
        this.controller = controller;
        this.kind = kind;
        this.dpad = dpad;
    }

    @Override
    public final void run() {
        // A later moveFocusTo back to the edge mode makes this one stale.
        if (Boolean.FALSE.equals(controller.pendingFocus)) {
            int selected = dpad.getSelectedPosition();
            if (selected >= 0) {
                dpad.setSelectedPosition(selected);
            }
        }
    }
}
