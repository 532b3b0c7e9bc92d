package unnamed;

/**
 * The callback of a settings page's plain row, one with no setting, group or action behind it
 * (ActionMenus.renderItems, kind 5, the only kind built): the sheet closed for the tap, so the page
 * is drawn again in it and stays open.
 */
public final class PlainRowRedrawAction implements Action<UnitObject> {
    public final ActivityContext context;
    public final AppLifecycle group;
    public final OptionSheet target;
    public final int kind;

    public PlainRowRedrawAction(ActivityContext context, AppLifecycle group, OptionSheet target, int kind) {
        this.context = context;
        this.group = group;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        ActionMenus.renderItems(context, group, null, target, true);
        return UnitObject.instance;
    }
}
