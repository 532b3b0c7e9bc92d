/*
 * Action whose invoke redraws the premium settings sheet of its screen and returns
 * UnitObject.instance.
 */
package unnamed;

public final class RefreshCallback implements Action {
    public final SettingsScreen2 screen;

    public RefreshCallback(SettingsScreen2 settingsScreen2) {
        this.screen = settingsScreen2;
    }

    @Override public final Object invoke() {
        screen.showPremiumSettings();
        return UnitObject.instance;
    }
}
