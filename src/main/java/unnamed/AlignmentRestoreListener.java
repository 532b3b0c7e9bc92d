package unnamed;

import android.view.View;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * After a rebind's layout, puts the selected item of a D-pad list back at the pending focus
 * offset; it removes itself on its first call.
 */
public final class AlignmentRestoreListener implements View.OnLayoutChangeListener {
    public final DpadListController<?> controller;
    public final DpadRecyclerView dpad;

    public AlignmentRestoreListener(DpadListController<?> controller, DpadRecyclerView dpad) {
        this.controller = controller;
        this.dpad = dpad;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        if (controller.pendingPosition >= 0) {
            int selected = dpad.getSelectedPosition();
            if (selected >= 0) {
                dpad.setSelectedPosition(selected);
            }
        }
    }
}
