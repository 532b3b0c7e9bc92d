package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a DpadListController's focus highlight on the selected item once a scroll settles.
 */
public final class ScrollChangeListener extends RecyclerView.OnScrollListener {
    public final DpadListController<?> controller;

    public ScrollChangeListener(DpadListController<?> controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            controller.updateFocusHighlight(recyclerView.hasFocus());
        }
    }
}
