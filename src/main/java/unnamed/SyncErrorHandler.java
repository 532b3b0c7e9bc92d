package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The error handler of a device sync (SettingsScreen2.syncDevice, kind 1, the only kind built): the
 * message is shown on the screen's activity. A sync that throws at once and one that fails later
 * (SafeStringCallbackTask) end here alike.
 */
public final class SyncErrorHandler implements Function1<String, UnitObject> {
    public final int kind;
    public final SettingsScreen2 screen;

    public SyncErrorHandler(int kind, SettingsScreen2 screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final UnitObject invoke(String message) {
        UiUtils.showMessage(UiUtils.INSTANCE, screen.activity, message);
        return UnitObject.instance;
    }
}
