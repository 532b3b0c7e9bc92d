/*
 * Serves two kinds of target from one listener, chosen by mode. Mode 0 refreshes a MainController
 * on every layout pass. Any other mode treats the target as RecyclerOwner.CatalogViews and updates
 * it only when the view's size changes.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.MainController;

public final class LayoutChangeListener3 implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;

    public LayoutChangeListener3(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0:
                // The cast depends on mode matching the target's type; a mismatch throws
                // ClassCastException.
                MainController controller = (MainController) target;
                controller.refreshLayout();
                break;
            default:
                RecyclerOwner.CatalogViews views = (RecyclerOwner.CatalogViews) target;
                // Compares widths and heights only, so a pure move is ignored: left 0→10 with
                // right 100→110 keeps the width at 100, and no update happens.
                if ((right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop)) {
                    views.updateLayout(false);
                }
                break;
        }
    }
}
