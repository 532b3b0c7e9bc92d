package unnamed;

import android.os.Handler;

/**
 * A selection sheet's group row, confirmed: once the sheet has closed, the group opens or closes
 * and the sheet is built again (SelectionTask on the main thread). The kind is the caller's.
 */
public final class ToggleKeyAction implements Action<UnitObject> {
    public final SelectionMenu menu;
    public final String groupKey;
    public final String filterText;

    public ToggleKeyAction(SelectionMenu menu, String groupKey, String filterText, int kind) {
        this.menu = menu;
        this.groupKey = groupKey;
        this.filterText = filterText;
    }

    @Override
    public UnitObject invoke() {
        TaskUtils.mainHandler.getValue().post(new SelectionTask(menu, groupKey, filterText));
        return UnitObject.instance;
    }
}
