package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The callback of a setting's free-value input (ActionMenus.renderSubmenu, when the entry offers
 * one): the text given is stored as a chosen key is (ChoiceSelectedAction): in the preference, keeping the type of
 * its default, else in the Labels setting; the entry's change handler (slot 13) runs, and the page
 * the entry sits on is shown again with the entry selected.
 */
public final class ManualEntryCallback implements Function1<String, UnitObject> {
    public final Prefs pref;
    public final Labels labels;
    public final AppLifecycle original;
    public final ActivityContext context;
    public final AppLifecycle item;

    public ManualEntryCallback(Prefs pref, Labels labels, AppLifecycle original, ActivityContext context, AppLifecycle item) {
        this.pref = pref;
        this.labels = labels;
        this.original = original;
        this.context = context;
        this.item = item;
    }

    @Override
    public final UnitObject invoke(String text) {
        if (pref != null) {
            Object fallback = pref.getDefault();
            Object value;
            try {
                if (fallback instanceof Long) {
                    value = Long.valueOf(text);
                } else if (fallback instanceof Integer) {
                    value = Integer.valueOf(text);
                } else if (fallback instanceof Boolean) {
                    value = Boolean.valueOf(text);
                } else {
                    value = text;
                }
                pref.setting.set(value);
            } catch (NumberFormatException e) {
                // Not a number for a number setting: the stored value stays as it was.
            }
        } else if (labels != null) {
            labels.write(text);
        }
        if (original.onChanged != null) {
            original.onChanged.invoke(context);
        }
        ActionMenus.showNextItem(context, original, null);
        return UnitObject.instance;
    }
}
