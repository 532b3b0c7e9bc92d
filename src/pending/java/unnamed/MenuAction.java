package unnamed;

/**
 * The entries of StorageMenu's storage chooser, told apart by kind. 10: the app's own storage,
 * stored as "app-scoped" (the value the chooser checks and labels as app storage). 1: a folder
 * found on the device's storages (below API 30), the scan that StorageMenu.runIfPermitted starts
 * and whose result menu stores the picked folder. The chooser's dismiss runs the caller's
 * onComplete.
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
        if (this.kind == 10) {
            Prefs.storageDir.set("app-scoped");
        } else {
            StorageMenu.runIfPermitted(this.callback);
        }
        return UnitObject.instance;
    }
}
