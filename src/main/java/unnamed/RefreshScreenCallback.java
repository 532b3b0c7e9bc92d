package unnamed;

/**
 * A device's rename prompt was left (RenameDialogAction): the premium settings show again, as
 * DismissCallback (screen, 1) does.
 */
public final class RefreshScreenCallback extends DismissCallback {
    public RefreshScreenCallback(SettingsScreen2 screen) {
        super(screen, 1);
    }
}
