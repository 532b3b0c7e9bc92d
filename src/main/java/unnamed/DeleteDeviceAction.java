/*
 * Action that asks TaskUtils.schedule2 to run an IndexedAction carrying the chosen device's id and
 * a DispatchTask4 that wraps a refresh callback for the screen. invoke itself returns
 * UnitObject.instance.
 */
package unnamed;

public final class DeleteDeviceAction implements Action {
    public final AccountState.Device device;
    public final SettingsScreen2 screen;

    public DeleteDeviceAction(SettingsScreen2 screen, AccountState.Device device) {
        this.device = device;
        this.screen = screen;
    }

    @Override public final Object invoke() {
        String dId = device.id;
        RefreshAfterDeleteCallback r = new RefreshAfterDeleteCallback(this.screen);
        DispatchTask4 d = new DispatchTask4(1, r);
        TaskUtils.schedule2(new IndexedAction((Object) dId, 0, (Object) d));
        return UnitObject.instance;
    }
}
