package unnamed;

import java.util.Map;

/**
 * The callback of a settings page's choice row backed by a Labels setting (ActionMenus.renderItems,
 * kind 2, the only kind built): the page is put on the menu stack (the choices' back action, SettingChoicesBackAction,
 * returns to it through ActionMenus.showNextItem) and the entry's choices are shown in the page's
 * sheet.
 */
public final class LabelsChoicesAction implements Action<UnitObject> {
    public final ActivityContext context;
    public final AppLifecycle group;
    public final AppLifecycle item;
    public final Map options;
    public final OptionSheet target;
    public final int kind;

    public LabelsChoicesAction(ActivityContext context, AppLifecycle group, AppLifecycle item, Map options, OptionSheet target, int kind) {
        this.context = context;
        this.group = group;
        this.item = item;
        this.options = options;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        context.menuStack.add(group);
        ActionMenus.renderSubmenuDefaults(context, item, item, options, target, null, item.getLabels(), 32);
        return UnitObject.instance;
    }
}
