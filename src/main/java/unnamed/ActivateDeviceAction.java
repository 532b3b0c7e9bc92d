package unnamed;

/**
 * The premium settings' option that adds this device to the account (SettingsScreen2, shown while
 * the device is not among the account's devices): MultiAction kind 1 under the name its caller
 * gives it.
 */
public final class ActivateDeviceAction extends MultiAction {
    public ActivateDeviceAction(AccountState account, String deviceId, SettingsScreen2 screen) {
        super(account, deviceId, screen);
    }
}
