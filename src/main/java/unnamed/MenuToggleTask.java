package unnamed;

/**
 * The sort menu's "directories first" entry (SortOrderMenu): flips SettingsDefaults2.dirsFirst,
 * shows the screen's group again and refreshes the menu's checks, as SwitchTask4 kind 5 does for a
 * sort order.
 */
public final class MenuToggleTask implements Action {
    public final SortOrderMenu sortMenu;
    public final OptionSheet menu;
    public final LanguageFilter checks;
    public final int kind;

    public MenuToggleTask(SortOrderMenu sortMenu, OptionSheet menu, LanguageFilter checks, int kind) {
        this.sortMenu = sortMenu;
        this.menu = menu;
        this.checks = checks;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SettingsDefaults2.dirsFirst.set(!SettingsDefaults2.dirsFirst.get());
        sortMenu.state.reopenCurrentGroup(true);
        menu.applyChecks((java.util.List) checks.invoke());
        return UnitObject.instance;
    }
}
