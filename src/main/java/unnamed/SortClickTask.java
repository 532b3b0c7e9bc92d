package unnamed;

import java.util.List;

/**
 * A sort option of the VOD catalogue's sort and filter sheet: stores its key as the sort setting
 * (the one sortKeyFor reads), shows the catalogue again and updates the sheet's check marks
 * (checks gives them, a FilterTask).
 */
public final class SortClickTask implements Action {
    public final String sortKey;
    public final RecyclerOwner owner;
    public final OptionSheet menu;
    public final Action checks;
    public final int kind;

    public SortClickTask(String sortKey, RecyclerOwner owner, OptionSheet menu, Action checks, int kind) {
        this.sortKey = sortKey;
        this.owner = owner;
        this.menu = menu;
        this.checks = checks;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SettingsDefaults2.vodSortOrder.write(sortKey);
        owner.refresh();
        menu.applyChecks((List) checks.invoke());
        return UnitObject.instance;
    }
}
