package unnamed;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * A device of the premium account (SettingsScreen2's device rows): a sheet titled with the
 * device's name (its id where it has none) that renames it (RenameDialogAction) and, for a device
 * other than this one, removes it from the account (DeleteDeviceAction); closing it shows the
 * premium settings again.
 */
public final class DeviceItemAction implements Action<UnitObject> {
    public final SettingsScreen2 screen;
    public final AccountState.Device device;
    public final boolean isCurrentDevice;

    public DeviceItemAction(SettingsScreen2 screen, AccountState.Device device, boolean isCurrentDevice) {
        this.screen = screen;
        this.device = device;
        this.isCurrentDevice = isCurrentDevice;
    }

    @Override
    public final UnitObject invoke() {
        String title = this.device.name != null ? this.device.name : this.device.id;
        OptionSheet sheet = new OptionSheet(14, null, title, false);
        sheet.dismissOnBack = true;
        sheet.onAction = new DismissCallback(this.screen, 1);
        OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(R.string.ch_manage_rename), null, null, false, false, null, 1108, null, null, null, null, false, null, null, false, null, null, null, new RenameDialogAction(this.screen, this.device), 524222);
        if (!this.isCurrentDevice) {
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(R.string.remove), null, null, false, false, null, 447, null, null, null, null, false, null, null, false, null, null, null, new DeleteDeviceAction(this.screen, this.device), 524222);
        }
        sheet.show(this.screen.activity);
        return UnitObject.instance;
    }
}
