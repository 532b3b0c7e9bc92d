package unnamed;

import androidx.customview.widget.ViewDragHelper;

/** A sheet's drag helper as DispatchRunnable11 kind 9 calls it: the served ViewDragHelper. */
public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** One settling frame (callbacks deferred to the view's next frame); false once settled. */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
