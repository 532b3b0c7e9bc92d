package unnamed;

import java.util.Map;

/**
 * The callback of a settings page's choice row backed by a preference (ActionMenus.renderItems):
 * the page is put on the menu stack (the choices' back action, SettingChoicesBackAction, returns to it through
 * ActionMenus.showNextItem) and the entry's choices are shown in the page's sheet.
 */
public final class PrefChoicesAction implements Action<UnitObject> {
    public final AppLifecycle item;
    public final ActivityContext context;
    public final AppLifecycle group;
    public final Map options;
    public final OptionSheet target;
    public final AppLifecycle selected;

    public PrefChoicesAction(AppLifecycle item, ActivityContext context, AppLifecycle group, Map options, OptionSheet target, AppLifecycle selected) {
        this.item = item;
        this.context = context;
        this.group = group;
        this.options = options;
        this.target = target;
        this.selected = selected;
    }

    @Override
    public final UnitObject invoke() {
        context.menuStack.add(group);
        ActionMenus.renderSubmenuDefaults(context, item, item, options, target, item.getPref(), null, 64);
        return UnitObject.instance;
    }
}
