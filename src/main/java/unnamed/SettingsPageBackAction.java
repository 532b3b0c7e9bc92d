package unnamed;

/**
 * The back action of a settings page's sheet (ActionMenus.renderItems, kind 4, the only kind built):
 * when the sheet is cancelled, the parent page on the menu stack is shown again in the same sheet,
 * with the page that was left selected; at the root there is no parent and the sheet just closes.
 */
public final class SettingsPageBackAction implements Action<UnitObject> {
    public final ActivityContext context;
    public final AppLifecycle group;
    public final OptionSheet target;
    public final int kind;

    public SettingsPageBackAction(ActivityContext context, AppLifecycle group, OptionSheet target, int kind) {
        this.context = context;
        this.group = group;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        ActionMenus.showNextItem(context, group, target);
        return UnitObject.instance;
    }
}
