package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final FocusStateController target;
    public final FlagHolder alignedChild;
    public final DpadListController<?> controller;
    public final TouchState touchState;
    /** With a container: each change posts the focus keeper to its queue. */
    public final View container;
    public final Runnable focusKeeper;

    public TouchModeListener(FocusStateController target) {
        this.target = target;
        this.alignedChild = null;
        this.controller = null;
        this.touchState = null;
        this.container = null;
        this.focusKeeper = null;
    }

    /** Kind 1 is a dialog that redraws itself on each change (ContentLoader's load report). */
    public TouchModeListener(int kind, FocusStateController target) {
        this(target);
    }

    public TouchModeListener(View container, Runnable focusKeeper, int kind) {
        this.target = null;
        this.alignedChild = null;
        this.controller = null;
        this.touchState = null;
        this.container = container;
        this.focusKeeper = focusKeeper;
    }

    /** For a D-pad list: touch mode keeps its selection aside, and leaving it restores the selection and its highlight. */
    public TouchModeListener(FlagHolder alignedChild, DpadListController<?> controller, TouchState touchState) {
        this.target = null;
        this.alignedChild = alignedChild;
        this.controller = controller;
        this.touchState = touchState;
        this.container = null;
        this.focusKeeper = null;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        if (this.target != null) {
            this.target.refresh();
            return;
        }
        if (this.container != null) {
            this.container.post(this.focusKeeper);
            return;
        }
        TouchState state = this.touchState;
        if (state.inTouchMode == isInTouchMode) {
            return;
        }
        state.inTouchMode = isInTouchMode;
        DpadListController<?> controller = this.controller;
        DpadRecyclerView dpad = controller.dpadRecyclerView;
        if (isInTouchMode) {
            state.selectedPosition = dpad != null ? dpad.getSelectedPosition() : controller.selectedIndex;
            // The child is no longer aligned to the selection while the user scrolls by touch.
            alignedChild.value = false;
            controller.updateFocusHighlight(false);
            return;
        }
        RecyclerView recyclerView = controller.recyclerView;
        int position = state.selectedPosition;
        if (dpad != null && position >= 0 && position < controller.items.size()) {
            dpad.setSelectedPosition(position);
            alignedChild.value = true;
        }
        controller.updateFocusHighlight(recyclerView.hasFocus());
    }
}
