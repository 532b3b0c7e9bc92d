package unnamed;

/**
 * The back action of a setting's choices sheet (ActionMenus.renderSubmenu, kind 3, the only kind
 * built): the page the choices were opened from comes off the menu stack and is shown again in the
 * same sheet, with the entry selected.
 */
public final class SettingChoicesBackAction implements Action<UnitObject> {
    public final ActivityContext context;
    public final AppLifecycle item;
    public final AppLifecycle original;
    public final OptionSheet optionSheet;
    public final int kind;

    public SettingChoicesBackAction(ActivityContext context, AppLifecycle item, AppLifecycle original, OptionSheet optionSheet, int kind) {
        this.context = context;
        this.item = item;
        this.original = original;
        this.optionSheet = optionSheet;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        ActionMenus.showNextItem(context, original, optionSheet);
        return UnitObject.instance;
    }
}
