package unnamed;

import java.util.List;

/**
 * A selection sheet's "select all": checks every listed item (SelectionMenu.applyCheckState), as
 * SwitchTask2's kind 4 unchecks them. The kind is the caller's.
 */
public final class SelectAllTask implements Action<UnitObject> {
    public final SelectionMenu menu;
    public final List items;

    public SelectAllTask(SelectionMenu menu, int kind, List items) {
        this.menu = menu;
        this.items = items;
    }

    @Override
    public UnitObject invoke() {
        menu.applyCheckState(menu.selectAllText, items, true, null);
        return UnitObject.instance;
    }
}
