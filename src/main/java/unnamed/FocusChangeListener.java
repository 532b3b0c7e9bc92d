package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public final class FocusChangeListener
        implements ViewTreeObserver.OnGlobalFocusChangeListener {

    /*  host screen  */
    public final VodHomeScreen owner;

    /*  INTERNAL: resolve target row from any focused view  */
    private VodHomeScreen.RowState resolveTargetRow(View focusedView) {

        /*  Walk up the hierarchy until we hit a registered row   */
        View view = focusedView;
        // Walks from the focused view through its parents. A null newFocus returns null at once.
        while (view != null) {
            // Stop at the row container: focus there belongs to no row.
            LinearLayout host = owner.rowContainer;
            if (host == null) host = null;
            // Focus on the row container itself, or reached through it, counts as outside every
            // row.
            if (view == host) {
                break;
            }

            VodHomeScreen.RowState matchingRow = null;
            // Linear scan of all rows for each ancestor.
            for (VodHomeScreen.RowState row : owner.rows) {
                if (row.itemView == view) {
                    matchingRow = row;
                    break;
                }
            }
            if (matchingRow != null) return matchingRow;

            ViewParent parent = view.getParent();
            // The walk ends at the first parent that is not a View.
            view = (parent instanceof View) ? (View) parent : null;
        }
        return null;          // focus is OUTSIDE any row
    }


    public FocusChangeListener(VodHomeScreen owner) {

        this.owner = owner;
    }

    /*  CALLBACK: focus moved between views   */
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {

        /*  Locate row owning current focus (may be null)  */
        VodHomeScreen.RowState activeRow = resolveTargetRow(newFocus);

        /*  Tell each row's controller whether it holds focus  */
        for (VodHomeScreen.RowState state : owner.rows) {
            DpadListController<VodHomeScreen.TileKey> ctrl =
                    state.tileController == null ? null : state.tileController;

            // Every row is updated, so at most one row stays highlighted.
            ctrl.updateFocusHighlight(state == activeRow);
        }

        /*  Select the focused row  */
        if (activeRow != null) owner.selectRow(activeRow, false);
    }
}
