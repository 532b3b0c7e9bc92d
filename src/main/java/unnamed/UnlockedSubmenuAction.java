package unnamed;

import java.util.Map;

/**
 * Runs once a setting's parental lock has been opened (ActionMenus.renderSubmenu hands it to the
 * lock): the setting's choices are shown as renderSubmenu would have, past the lock.
 */
public final class UnlockedSubmenuAction implements Action<UnitObject> {
    public final ActivityContext context;
    public final AppLifecycle item;
    public final AppLifecycle original;
    public final Map options;
    public final OptionSheet optionSheet;
    public final Prefs pref;
    public final Labels labels;

    public UnlockedSubmenuAction(ActivityContext context, AppLifecycle item, AppLifecycle original, Map options, OptionSheet optionSheet, Prefs pref, Labels labels) {
        this.context = context;
        this.item = item;
        this.original = original;
        this.options = options;
        this.optionSheet = optionSheet;
        this.pref = pref;
        this.labels = labels;
    }

    @Override
    public final UnitObject invoke() {
        ActionMenus.renderSubmenu(context, item, original, options, optionSheet, pref, labels, true);
        return UnitObject.instance;
    }
}
