package unnamed;

import java.util.Map;

/**
 * The callback of one choice in a setting's choices sheet (ActionMenus.renderSubmenu): the choice's
 * key is stored in the preference, else in the Labels setting (a preference keeps the type of its
 * default), the entry's change handler (slot 13) runs, and the page the choices came from is shown
 * again with the entry selected.
 */
public final class ChoiceSelectedAction implements Action<UnitObject> {
    public final Prefs pref;
    public final Map.Entry entry;
    public final Labels labels;
    public final AppLifecycle original;
    public final ActivityContext context;
    public final AppLifecycle item;
    public final OptionSheet optionSheet;

    public ChoiceSelectedAction(Prefs pref, Map.Entry entry, Labels labels, AppLifecycle original, ActivityContext context, AppLifecycle item, OptionSheet optionSheet) {
        this.pref = pref;
        this.entry = entry;
        this.labels = labels;
        this.original = original;
        this.context = context;
        this.item = item;
        this.optionSheet = optionSheet;
    }

    @Override
    public final UnitObject invoke() {
        String key = String.valueOf(entry.getKey());
        if (pref != null) {
            Object fallback = pref.getDefault();
            Object value;
            if (fallback instanceof Long) {
                value = Long.valueOf(key);
            } else if (fallback instanceof Integer) {
                value = Integer.valueOf(key);
            } else if (fallback instanceof Boolean) {
                value = Boolean.valueOf(key);
            } else {
                value = key;
            }
            pref.setting.set(value);
        } else if (labels != null) {
            labels.write(key);
        }
        if (original.onChanged != null) {
            original.onChanged.invoke(context);
        }
        ActionMenus.showNextItem(context, original, optionSheet);
        return UnitObject.instance;
    }
}
