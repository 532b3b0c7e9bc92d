/*
 * On every focus change anywhere in the window, tells the screen's main list and, when there is
 * one, its side list whether the newly focused view lies inside that list's RecyclerView, so each
 * list can show or drop its focus highlight. A null new focus counts as outside both lists.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class VodScreenFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final VodScreen viewModel;

    public VodScreenFocusListener(VodScreen vodScreen) {
        this.viewModel = vodScreen;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        DpadListController<VodItem> dpadListController = this.viewModel.mainList;
        boolean z = false;
        if (view2 != null) {
            RecyclerView recyclerView = this.viewModel.listView;
            z = VodScreen.isDescendantOf(view2, recyclerView);
        }
        // This runs on every change, so a list loses its highlight as soon as focus moves out of
        // it.
        dpadListController.updateFocusHighlight(z);
        DpadListController dpadListController2 = this.viewModel.sideList;
        if (dpadListController2 != null) {
            boolean z2 = false;
            if (view2 != null) {
                z2 = VodScreen.isDescendantOf(view2, dpadListController2.recyclerView);
            }
            dpadListController2.updateFocusHighlight(z2);
        }
    }
}
