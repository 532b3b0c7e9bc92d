package unnamed;

import kotlin.jvm.functions.Function1;

/** A settings switch: the setting it flips, and what runs after a flip (TaskRunner2 kind 1). */
public final class PrefToggleItem {
    public final Prefs pref;
    public final Function1<ActivityContext, UnitObject> listener;

    public PrefToggleItem(Prefs pref, Function1<ActivityContext, UnitObject> listener) {
        this.pref = pref;
        this.listener = listener;
    }
}
