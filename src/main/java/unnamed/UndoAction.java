package unnamed;

import java.util.Collection;

/**
 * Undoes a selection sheet's last change made for many items at once (SelectionMenu.applyCheckState):
 * the items whose state changed get the other state back, and a group's listener hears of it.
 */
public final class UndoAction implements Action<UnitObject> {
    public final String groupKey;
    public final SelectionMenu menu;
    public final Collection changedItems;
    public final boolean checkState;

    public UndoAction(String groupKey, SelectionMenu menu, Collection changedItems, boolean checkState) {
        this.groupKey = groupKey;
        this.menu = menu;
        this.changedItems = changedItems;
        this.checkState = checkState;
    }

    @Override
    public UnitObject invoke() {
        if (groupKey != null && menu.groupToggleListener != null) {
            menu.groupToggleListener.invoke(groupKey, !checkState);
        }
        menu.onSelectionChanged.invoke(changedItems, !checkState);
        return UnitObject.instance;
    }
}
