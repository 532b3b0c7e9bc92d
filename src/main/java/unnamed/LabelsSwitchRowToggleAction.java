package unnamed;

/**
 * The callback of a settings page's switch row backed by a Labels setting (ActionMenus.renderItems,
 * kind 4, the only kind built): the switch is turned over in the store and the entry's change
 * handler (slot 13), if any, runs for the page's context.
 */
public final class LabelsSwitchRowToggleAction implements Action<UnitObject> {
    public final AppLifecycle item;
    public final int kind;
    public final ActivityContext context;

    public LabelsSwitchRowToggleAction(AppLifecycle item, int kind, ActivityContext context) {
        this.item = item;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final UnitObject invoke() {
        Labels labels = item.getLabels();
        labels.setEnabled(!labels.booleanValue());
        if (item.onChanged != null) {
            item.onChanged.invoke(context);
        }
        return UnitObject.instance;
    }
}
