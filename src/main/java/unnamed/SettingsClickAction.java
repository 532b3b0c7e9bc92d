package unnamed;

import kotlin.jvm.functions.Function1;

/** The click of the VOD page's third fixed entry (ThunkRunner kind 4): opens the settings on the page's activity. */
public final class SettingsClickAction implements Function1<Object, UnitObject> {
    public final int kind;

    public SettingsClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke(Object context) {
        ActionMenus.showSettings(((ActivityContext) context).activity);
        return UnitObject.INSTANCE;
    }
}
