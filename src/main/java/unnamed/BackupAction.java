package unnamed;

/**
 * The backup sheet's cancel action in ActivityBackupMenu (kind 1, the only kind its caller
 * builds): hands back to the menu's onDone, when it was given one, as the restore sheet does.
 */
public final class BackupAction implements Action<UnitObject> {
    public final int kind;
    public final ActivityBackupMenu menu;

    public BackupAction(int kind, ActivityBackupMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final UnitObject invoke() {
        Action<UnitObject> onDone = this.menu.onDone;
        if (onDone != null) {
            onDone.invoke();
        }
        return UnitObject.instance;
    }
}
