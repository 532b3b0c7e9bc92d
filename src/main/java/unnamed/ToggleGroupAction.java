package unnamed;

import java.util.List;

/**
 * A selection sheet's group row, clicked: when all its items are checked they are all unchecked,
 * else all are checked (SelectionMenu.applyCheckState, named for the group). The kind is the caller's.
 */
public final class ToggleGroupAction implements Action<UnitObject> {
    public final SelectionMenu menu;
    public final List items;
    public final String groupKey;

    public ToggleGroupAction(int kind, SelectionMenu menu, List items, String groupKey) {
        this.menu = menu;
        this.items = items;
        this.groupKey = groupKey;
    }

    @Override
    public UnitObject invoke() {
        boolean allChecked = true;
        for (Object item : items) {
            if (!((Boolean) menu.isChecked.invoke(item)).booleanValue()) {
                allChecked = false;
                break;
            }
        }
        menu.applyCheckState(allChecked ? menu.selectNoneText : menu.selectAllText, items, !allChecked, groupKey);
        return UnitObject.instance;
    }
}
