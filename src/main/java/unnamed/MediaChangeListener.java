package unnamed;

/**
 * The back action of a launcher item's option sheet (SwitchTask4 kind 4, kind 18 here): the
 * launcher-item store is written, so what was changed in the sheet is kept when it closes.
 */
public final class MediaChangeListener implements Action<UnitObject> {
    public final int kind;
    public final SelectionHolder store;

    public MediaChangeListener(int kind, SelectionHolder store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public UnitObject invoke() {
        store.commit();
        return UnitObject.instance;
    }
}
