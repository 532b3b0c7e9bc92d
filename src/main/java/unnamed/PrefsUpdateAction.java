package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The choice of ValuePickerDialog (StateFunction kind 1, kind 4): the picked number is stored in
 * the setting, the caller's rebuild runs and the settings screen is shown again.
 */
public final class PrefsUpdateAction implements Function1<Long, UnitObject> {
    public final Prefs pref;
    public final Action rebuild;
    public final ActivityContext context;
    public final int kind;

    public PrefsUpdateAction(Prefs pref, Action rebuild, ActivityContext context, int kind) {
        this.pref = pref;
        this.rebuild = rebuild;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke(Long value) {
        Prefs.Companion.setValue(Prefs.companion, pref, (int) value.longValue());
        if (rebuild != null) {
            rebuild.invoke();
        }
        ActivityHelper.refresh(context);
        return UnitObject.instance;
    }
}
