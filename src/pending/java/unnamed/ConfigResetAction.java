package unnamed;

public final class ConfigResetAction implements Action {
    public static final ConfigResetAction INSTANCE = new ConfigResetAction();

    @Override
    public final Object invoke() {
        Prefs.TrackingState.update(Prefs.trackingKey, Prefs.trackingDefault, null);
        return UnitObject.instance;
    }
}
