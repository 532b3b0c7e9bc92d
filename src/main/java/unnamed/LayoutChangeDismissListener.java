/*
 * Removes a layout-change listener from its anchor view once the dialog using this object as its
 * dismiss listener closes.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class LayoutChangeDismissListener implements DialogInterface.OnDismissListener {
    public final View anchorView;
    public final AnchorLayoutListener listener;

    public LayoutChangeDismissListener(View view, AnchorLayoutListener listener) {
        this.anchorView = view;
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Without this, the anchor would keep the listener and go on calling it after the dialog
        // is gone.
        this.anchorView.removeOnLayoutChangeListener(this.listener);
    }
}
