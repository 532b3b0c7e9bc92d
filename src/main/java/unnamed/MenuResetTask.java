package unnamed;

/**
 * The sort menu's "unsorted" genre entry (SortOrderMenu), checked while no filter is set: clears the
 * screen's filter and refreshes the menu's checks.
 */
public final class MenuResetTask implements Action {
    public final SortOrderMenu sortMenu;
    public final OptionSheet menu;
    public final LanguageFilter checks;
    public final int kind;

    public MenuResetTask(SortOrderMenu sortMenu, OptionSheet menu, LanguageFilter checks, int kind) {
        this.sortMenu = sortMenu;
        this.menu = menu;
        this.checks = checks;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        sortMenu.state.setFilter(null);
        menu.applyChecks((java.util.List) checks.invoke());
        return UnitObject.instance;
    }
}
