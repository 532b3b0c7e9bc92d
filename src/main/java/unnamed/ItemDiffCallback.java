/*
 * Supplies DiffUtil with equality checks between two item lists for DpadListController.submitDiff.
 * Identity and content are both plain equality, so DiffUtil never reports an item as changed.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ItemDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;

    public ItemDiffCallback(final List oldList, final List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final boolean areItemsTheSame(final int oldPos, final int newPos) {
        // Uses Objects2.areEqual, so equal items at different indexes count as the same item.
        return Objects2.areEqual(oldList.get(oldPos), newList.get(newPos));
    }

    /** Equal items show the same; a changed item is told apart as a different one. */
    @Override
    public final boolean areContentsTheSame(final int oldPos, final int newPos) {
        return areItemsTheSame(oldPos, newPos);
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }
}
