package unnamed;

/** Going back from the sync-states sheet (ConditionalTask kind 0) reopens the premium settings menu it came from. */
public final class ScreenCallback2 implements Action<UnitObject> {
    public final SettingsScreen2 screen;

    public ScreenCallback2(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public final UnitObject invoke() {
        this.screen.showPremiumSettings();
        return UnitObject.instance;
    }
}
