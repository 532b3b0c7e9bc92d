package unnamed;

/**
 * The callback of a settings page's group and action rows (ActionMenus.renderItems): kind 3, a
 * group's row, puts the page on the menu stack (its back action, SettingsPageBackAction, returns to it) and shows the
 * group's entries in the page's sheet (target); kind 2, an action row, runs the entry's tap action
 * (slot 14), else its change handler (slot 13), for the page's context.
 */
public final class SettingsRowAction implements Action<UnitObject> {
    public final AppLifecycle item;
    public final ActivityContext context;
    public final AppLifecycle group;
    /** Kind 3: the page's sheet; kind 2: the entry selected on the page. */
    public final Object target;
    public final int kind;

    public SettingsRowAction(AppLifecycle item, ActivityContext context, AppLifecycle group, Object target, int kind) {
        this.item = item;
        this.context = context;
        this.group = group;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        if (kind == 3) {
            context.menuStack.add(group);
            ActionMenus.renderItemsDefaults(context, item, null, (OptionSheet) target, 4);
        } else if (item.onClick != null) {
            item.onClick.invoke(context);
        } else if (item.onChanged != null) {
            item.onChanged.invoke(context);
        }
        return UnitObject.instance;
    }
}
