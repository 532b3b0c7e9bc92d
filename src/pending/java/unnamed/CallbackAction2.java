package unnamed;

public final class CallbackAction2 implements Action {
    public final SyncState action;
    public final SettingsScreen2 callback;

    public CallbackAction2(final SettingsScreen2 callback, final SyncState action) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.callback.syncDevice(this.action);
        return UnitObject.instance;
    }
}
