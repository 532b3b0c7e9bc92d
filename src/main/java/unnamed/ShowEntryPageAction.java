package unnamed;

/**
 * The back action of a setting's free-value input (ActionMenus.renderSubmenu, kind 3) and what a
 * page runs when it comes back from an entry's own screen (DispatchCallable2's pendingAction, kind
 * 1): as the choices sheet's back action (SettingChoicesBackAction, kind 3) does, the page the entry sits on is shown
 * again with the entry selected.
 */
public final class ShowEntryPageAction implements Action<UnitObject> {
    public final ActivityContext context;
    public final AppLifecycle item;
    public final AppLifecycle original;
    public final int kind;

    public ShowEntryPageAction(ActivityContext context, AppLifecycle item, AppLifecycle original, int kind) {
        this.context = context;
        this.item = item;
        this.original = original;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        ActionMenus.showNextItem(context, original, null);
        return UnitObject.instance;
    }
}
