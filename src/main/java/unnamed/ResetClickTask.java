package unnamed;

import java.util.List;

/**
 * An entry of the VOD catalogue's sort and filter sheet: resets the sort and the genre query (RecyclerOwner.resetFilters), shows the catalogue again and
 * updates the sheet's check marks (checks gives them, a FilterTask).
 */
public final class ResetClickTask implements Action {
    public final RecyclerOwner owner;
    public final OptionSheet menu;
    public final Action checks;
    public final int kind;

    public ResetClickTask(RecyclerOwner owner, OptionSheet menu, Action checks, int kind) {
        this.owner = owner;
        this.menu = menu;
        this.checks = checks;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        owner.resetFilters();
        menu.applyChecks((List) checks.invoke());
        return UnitObject.instance;
    }
}
