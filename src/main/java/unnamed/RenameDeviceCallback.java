package unnamed;

import java.util.ArrayList;

/**
 * The name typed into a device's rename prompt (RenameDialogAction): a non-blank name replaces the
 * device's in the account's list of devices (as HideClickListener changes the list of backups),
 * then the premium settings show again.
 */
public final class RenameDeviceCallback implements UnaryFunction<String, UnitObject> {
    public final SettingsScreen2 screen;
    public final AccountState.Device device;

    public RenameDeviceCallback(SettingsScreen2 screen, AccountState.Device device) {
        this.screen = screen;
        this.device = device;
    }

    @Override
    public final UnitObject invoke(String text) {
        String name = AppUtils.trimToNull(text);
        AccountState session = Session3.current;
        if (name != null && session != null && session.devices != null) {
            ArrayList devices = new ArrayList(session.devices);
            int index = devices.indexOf(this.device);
            if (index >= 0) {
                devices.set(index, new AccountState.Device(this.device.id, name, this.device.addedTime));
                session.devices = devices;
            }
        }
        this.screen.showPremiumSettings();
        return UnitObject.instance;
    }
}
