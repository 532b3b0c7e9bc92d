package unnamed;

import android.os.Handler;

/**
 * Runs once a device has left the account (DeleteDeviceAction, off the main thread): the premium
 * settings show again, on the main thread.
 */
public final class RefreshAfterDeleteCallback implements Action<UnitObject> {
    public final SettingsScreen2 screen;

    public RefreshAfterDeleteCallback(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public final UnitObject invoke() {
        ((Handler) TaskUtils.mainHandler.getValue()).post(this.screen::showPremiumSettings);
        return UnitObject.instance;
    }
}
