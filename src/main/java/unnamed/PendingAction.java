/*
 * A deferred UI step run as a Runnable; the constructor used fixes kind and the type of target.
 * Kind 0 re-binds one row of a DpadListController with its update payload. Kind 1 moves focus to
 * one row of a ListScreen.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import studio.daldefen.ottnavigator.ui.views.ListScreen;

public final class PendingAction implements Runnable {
    public final int kind;
    public final int index;

    public PendingAction(int i, DpadListController controller) {
        this.kind = 0;
        this.index = i;
        this.target = controller;
    }

    public PendingAction(ListScreen listScreen, int i) {
        this.kind = 1;
        this.target = listScreen;
        this.index = i;
    }
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DpadListController dpadListControllerSelf = (DpadListController) target;
                int i = index;
                // An index outside the current items is ignored rather than passed to the adapter,
                // since the list may have changed size before this runs.
                if (i >= 0 && i < ((Collection) dpadListControllerSelf.items).size()) {
                    dpadListControllerSelf.adapter.notifyItemChanged(i, DpadListController.PAYLOAD_UPDATE);
                }
                return;
            default:
                ListScreen listScreen = (ListScreen) target;
                // The row index is shifted by itemOffset, so index 2 with offset 1 looks up
                // adapter position 3. A row with no bound view holder gets no focus and nothing
                // else happens.
                RecyclerView.ViewHolder viewHolder = listScreen.recyclerView.findViewHolderForAdapterPosition(index + listScreen.itemOffset);
                if (viewHolder != null) {
                    View view = viewHolder.itemView;
                    if (view != null) {
                        view.requestFocus();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
