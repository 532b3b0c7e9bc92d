/*
 * Moves focus between the children of a container on D-pad key-down inside the programme detail
 * dialog. The controller's narrowLayout flag picks the mode. When the flag is exactly FALSE, the
 * children are walked as a grid of rows and columns, and RIGHT past the last column hands focus to
 * the dialog's row list. In the other mode, UP does nothing, LEFT and RIGHT step to the
 * neighbouring child, and DOWN goes to the row list. Arrow keys are consumed even when focus
 * cannot move, and all other keys pass through.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public final class GridKeyNavigationListener implements View.OnKeyListener {
    public final ProgrammeDetailDialog controller;

    public final ViewGroup gridView;
    public final View focusedView;

    public GridKeyNavigationListener(ViewGroup gridView, View focusedView, ProgrammeDetailDialog controller) {
        this.gridView = gridView;
        this.focusedView = focusedView;
        this.controller = controller;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled. Key-up events return false and pass through.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        ViewGroup viewGroup = this.gridView;
        int index = viewGroup.indexOfChild(this.focusedView);
        ProgrammeDetailDialog progDlg = controller;
        // Grid mode is on only when narrowLayout is exactly Boolean.FALSE. A null or TRUE value
        // selects the other mode.
        boolean isNarrow = Objects2.equal(progDlg.narrowLayout, Boolean.FALSE);
        GridLayout grid = viewGroup instanceof GridLayout ? (GridLayout) viewGroup : null;
        // A container that is not a GridLayout counts as one column. UP and DOWN then step by one
        // child, and the first-column test for LEFT (index % 1) is always 0.
        int grid_columns = grid != null ? grid.getColumnCount() : 1;
        // Swapping LEFT and RIGHT in right-to-left layouts makes the arrows follow the visual
        // order.
        if (viewGroup.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    keyCode = KeyEvent.KEYCODE_DPAD_RIGHT; // RTL: use RIGHT instead of LEFT
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    keyCode = KeyEvent.KEYCODE_DPAD_LEFT; // RTL: use LEFT instead of RIGHT
                    break;
                }
            }
        }

        switch (keyCode) {
            // In grid mode UP moves one row back. For example, index 7 with 3 columns goes to
            // child 4. ViewGroup.getChildAt returns null for an index below 0, so nothing moves
            // from the first row, but the key is still consumed.
            case KeyEvent.KEYCODE_DPAD_UP: { // UP
                if (isNarrow) {
                    View toView = viewGroup.getChildAt(index - grid_columns);
                    if (toView != null) toView.requestFocus();
                }
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_DOWN: { // DOWN
                if (isNarrow) {
                    View toView = viewGroup.getChildAt(index + grid_columns);
                    if (toView != null) {
                        toView.requestFocus();
                        return true;
                    }
                } else {
                    // Outside grid mode, DOWN never moves within the container. It asks the row
                    // list to focus its selected item.
                    if (progDlg.rowList != null) {
                        progDlg.rowList.requestFocusOnSelection();
                        return true;
                    }
                }
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_LEFT: { // LEFT
                // In grid mode, LEFT stops at the first column. For example, index 3 with 3
                // columns gives 3 % 3 = 0, so the key is consumed without moving. This keeps focus
                // from wrapping to the end of the row above.
                if (isNarrow && index % grid_columns <= 0) {
                    return true;
                }
                View toView = viewGroup.getChildAt(index - 1);
                if (toView != null) {
                    toView.requestFocus();
                    return true;
                }
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT: { // RIGHT
                // In grid mode, RIGHT leaves the grid for the row list at the last column or at
                // the last child. For example, index 5 with 3 columns gives 5 % 3 = 2, which is
                // the last column.
                if (isNarrow && (index % grid_columns == grid_columns - 1 || viewGroup.getChildAt(index + 1) == null)) {
                    if (progDlg.rowList != null) {
                        progDlg.rowList.requestFocusOnSelection();
                        return true;
                    }
                    return true;
                }
                View toView = viewGroup.getChildAt(index + 1);
                if (toView != null) {
                    toView.requestFocus();
                    return true;
                }
                return true;
            }
            // Returning false lets the system handle every key other than the four arrows.
            default: {
                return false;
            }
        }
    }
}
