package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The beforeSelect of a settings page's switch row backed by a Labels setting
 * (ActionMenus.renderItems, kind 1, the only kind built): once the row's own callback has toggled
 * the setting, the row's tick is set from the stored value again and the page's shared check (RedrawOnVisibilityChange)
 * redraws it if the visible entries changed.
 */
public final class LabelsSwitchRowRefresh implements Function1 {
    public final AppLifecycle item;
    public final ActivityContext context;
    public final Action<UnitObject> afterChange;
    public final int kind;

    public LabelsSwitchRowRefresh(AppLifecycle item, ActivityContext context, Action<UnitObject> afterChange, int kind) {
        this.item = item;
        this.context = context;
        this.afterChange = afterChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object row) {
        ((OptionSheet.Item) row).setChecked(item.getLabels().booleanValue());
        afterChange.invoke();
        return UnitObject.instance;
    }
}
