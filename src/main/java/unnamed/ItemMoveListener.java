/*
 * Stores each new selection on the controller before its two callbacks run, then refreshes the
 * focus highlight with the list's current focus state.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.OnViewHolderSelectedListener;

import java.util.List;

/**
 * Hands a DpadRecyclerView's selection changes to its DpadListController: the moved selection
 * (previous and new position) and the newly selected item.
 */
public final class ItemMoveListener implements OnViewHolderSelectedListener {
    public final DpadListController<?> controller;

    public ItemMoveListener(DpadListController<?> controller) {
        this.controller = controller;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
        DpadListController controller = this.controller;
        // The old index is read before it is overwritten so onSelectionMoved gets both positions;
        // selecting the same position again, such as 3 to 3, skips that callback but still runs
        // onItemSelected.
        int previous = controller.selectedIndex;
        controller.selectedIndex = position;
        if (controller.onSelectionMoved != null && previous != position) {
            controller.onSelectionMoved.invoke(previous, position);
        }
        List items = controller.items;
        // The bounds check skips onItemSelected when the position lies outside items, such as -1.
        if (controller.onItemSelected != null && position >= 0 && position < items.size()) {
            controller.onItemSelected.invoke(items.get(position));
        }
        // Runs on every selection, even when the position did not change.
        controller.updateFocusHighlight(parent.hasFocus());
    }
}
