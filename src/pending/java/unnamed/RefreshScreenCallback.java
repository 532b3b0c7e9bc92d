package unnamed;

/** A device's rename prompt was left (RenameDialogAction): the premium settings show again. */
public final class RefreshScreenCallback implements Action<UnitObject> {
    public final SettingsScreen2 screen;

    public RefreshScreenCallback(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public final UnitObject invoke() {
        this.screen.showPremiumSettings();
        return UnitObject.instance;
    }
}
