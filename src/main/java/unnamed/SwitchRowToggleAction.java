package unnamed;

/**
 * The callback of a settings page's switch row backed by a preference (ActionMenus.renderItems,
 * kind 1, the only kind built): the switch is turned over in the store and the entry's change
 * handler (slot 13), if any, runs for the page's context.
 */
public final class SwitchRowToggleAction implements Action<UnitObject> {
    public final AppLifecycle item;
    public final int kind;
    public final ActivityContext context;

    public SwitchRowToggleAction(AppLifecycle item, int kind, ActivityContext context) {
        this.item = item;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final UnitObject invoke() {
        Prefs pref = item.getPref();
        pref.setting.set(!Prefs.readBooleanNow(pref));
        if (item.onChanged != null) {
            item.onChanged.invoke(context);
        }
        return UnitObject.instance;
    }
}
