/*
 * Stateless action, shared through INSTANCE, that writes null into the tracking state under the
 * storage-directory key and returns the unit value.
 */
package unnamed;

public final class ConfigResetAction implements Action {
    public static final ConfigResetAction INSTANCE = new ConfigResetAction();

    @Override
    public final Object invoke() {
        Prefs.TrackingState.put(Prefs.trackingState, Prefs.storageDir, null);
        return UnitObject.instance;
    }
}
