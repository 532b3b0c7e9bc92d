/*
 * Action that opens a text input dialog for renaming a device. The dialog is titled with the
 * localized rename string and pre-filled with the device's current name. It is built on the
 * screen's activity with a RefreshScreenCallback for the screen and a RenameDeviceCallback holding
 * the screen and the device.
 */
package unnamed;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

public final class RenameDialogAction implements Action {
    public final SettingsScreen2 screen;
    public final AccountState.Device device;

    public RenameDialogAction(SettingsScreen2 settingsScreen2, AccountState.Device device) {
        this.screen = settingsScreen2;
        this.device = device;
    }

    @Override public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog(
                (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.ch_manage_rename),
                false, null, null, 14);
        AccountState.Device d = this.device;
        TextInputDialog.setInputTextDefaults(dialog, d.name, 2);
        SettingsScreen2 scr = screen;
        dialog.buildDialog(scr.activity, new RefreshScreenCallback(scr), new RenameDeviceCallback(scr, d));
        return UnitObject.instance;
    }
}
