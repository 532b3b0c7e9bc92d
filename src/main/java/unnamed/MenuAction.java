package unnamed;

/**
 * The actions of StorageMenu's storage chooser, told apart by kind. 10: pick the app's own storage,
 * stored as "app-scoped" (the value the chooser checks). 1: pick a folder on the device's storages
 * (offered below API 30): StorageMenu.runIfPermitted starts the scan.
 */
public final class MenuAction implements Action<UnitObject> {
    public final int kind;
    public final ActivityContext callback;

    public MenuAction(int kind, ActivityContext callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final UnitObject invoke() {
        switch (this.kind) {
            case 1:
                StorageMenu.runIfPermitted(this.callback);
                return UnitObject.instance;
            case 10:
                Prefs.storageDir.set("app-scoped");
                return UnitObject.instance;
            default:
                throw new IllegalStateException("MenuAction kind " + this.kind);
        }
    }
}
