package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.ui.views.LayoutUtils;

import androidx.fragment.app.FragmentActivity;

/**
 * Watches the activity's window behind a SearchDialogPanel's dialog. When the window is laid out
 * at a new size and the panel's vertical-or-grid choice no longer fits it, the dialog is closed
 * (its dismiss listener detaches this one) and the panel shown again, so the layout and the grid's
 * column count follow the window, as the panel decides them when it shows.
 */
public final class AnchorLayoutListener implements View.OnLayoutChangeListener {
    public final FragmentActivity activity;
    public final SearchDialogPanel<?> panel;
    public final ThemeDialog dialog;
    public final View anchorView;

    public AnchorLayoutListener(FragmentActivity activity, SearchDialogPanel<?> panel, ThemeDialog dialog, View anchorView) {
        this.activity = activity;
        this.panel = panel;
        this.dialog = dialog;
        this.anchorView = anchorView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        if (!dialog.isShowing() || LayoutUtils.useVerticalLayout(activity) == panel.useVerticalLayout) {
            return;
        }
        dialog.dismiss();
        panel.show(activity);
    }
}
