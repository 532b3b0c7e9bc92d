package unnamed;

/**
 * The callback of a settings page's switch row that has its own tap action (ActionMenus.renderItems,
 * kind 1, the only kind built): the entry's tap action (slot 14) runs for the page's context; the
 * action itself changes the setting the row's tick shows.
 */
public final class LabelsSwitchRowTapAction implements Action<UnitObject> {
    public final ActivityContext context;
    public final AppLifecycle item;
    public final AppLifecycle group;
    public final AppLifecycle selected;
    public final int kind;

    public LabelsSwitchRowTapAction(ActivityContext context, AppLifecycle item, AppLifecycle group, AppLifecycle selected, int kind) {
        this.context = context;
        this.item = item;
        this.group = group;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        item.onClick.invoke(context);
        return UnitObject.instance;
    }
}
