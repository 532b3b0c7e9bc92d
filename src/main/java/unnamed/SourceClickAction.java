package unnamed;

/**
 * An offer of the premium sync sheet (ConditionalTask kind 0, the entries without days): the offer
 * goes to SettingsScreen2.syncDevice, as the entries with days do (OpenDocumentTreeAction kind 0).
 */
public final class SourceClickAction implements Action {
    public final SyncState action;
    public final SettingsScreen2 callback;

    public SourceClickAction(final SettingsScreen2 callback, final SyncState action) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.callback.syncDevice(this.action);
        return UnitObject.instance;
    }
}
