package unnamed;

public final class ActionRunner implements Action {
    public final SettingsScreen2 action;
    /** Kind 1 (ActionTask kind 3): runs a settings entry picked on its parent's page. */
    public final int kind;
    public final ActivityContext state;
    public final AppLifecycle parent;
    public final AppLifecycle item;
    public final OptionSheet menu;

    public ActionRunner(SettingsScreen2 action) {
        this.action = action;
        this.kind = 0;
        this.state = null;
        this.parent = null;
        this.item = null;
        this.menu = null;
    }

    public ActionRunner(ActivityContext state, AppLifecycle parent, AppLifecycle item, OptionSheet menu, int kind) {
        this.action = null;
        this.kind = kind;
        this.state = state;
        this.parent = parent;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            // The entry's tap action runs; an entry with children opens its page instead, the
            // parent going on the menu stack.
            if (item.onClick != null) {
                item.onClick.invoke(state);
            } else if (item.children != null && !item.children.isEmpty()) {
                state.menuStack.add(parent);
                ActionMenus.renderItemsDefaults(state, item, null, menu, 16);
            }
            return UnitObject.instance;
        }
        action.showPremiumSettings();
        return UnitObject.instance;
    }

}
