/*
 * Action that sets the clearOnStart setting to true and returns the unit value; callers share the
 * single INSTANCE.
 */
package unnamed;

public final class ClearOnStartTask implements Action {

    public static final ClearOnStartTask INSTANCE = new ClearOnStartTask();

    @Override
    public final Object invoke() {
        AppServices services = AppServices.instance;
        SettingsDefaults2.clearOnStart.set(Boolean.TRUE);
        return UnitObject.instance;
    }
}
