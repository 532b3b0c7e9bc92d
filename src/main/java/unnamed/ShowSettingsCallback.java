/*
 * Action whose invoke redraws the premium settings sheet of its screen and returns
 * UnitObject.instance.
 */
package unnamed;

public final class ShowSettingsCallback implements Action {

    public final SettingsScreen2 screen;

    public ShowSettingsCallback(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        screen.showPremiumSettings();
        return UnitObject.instance;
    }
}
