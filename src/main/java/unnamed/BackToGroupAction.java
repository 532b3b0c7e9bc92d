package unnamed;

/**
 * The sheet's back icon while a page was opened from another group (ActionMenus.renderItems sets it
 * only when context.backGroup holds a group; kind 6, the only kind built): the steps taken since are
 * dropped from the menu stack and that group is shown again, in a new sheet with nothing selected.
 */
public final class BackToGroupAction implements Action<UnitObject> {
    public final ActivityContext context;
    public final int kind;
    public final AppLifecycle backGroup;

    public BackToGroupAction(ActivityContext context, int kind, AppLifecycle backGroup) {
        this.context = context;
        this.kind = kind;
        this.backGroup = backGroup;
    }

    @Override
    public final UnitObject invoke() {
        context.menuStack.clear();
        ActionMenus.renderItemsDefaults(context, backGroup, null, null, 12);
        return UnitObject.instance;
    }
}
