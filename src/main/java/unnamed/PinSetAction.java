package unnamed;

import android.app.Activity;

/**
 * The cancel action of the profile PIN dialog (TextInputDialog's first callback): back to the
 * profile's action sheet with the PIN unchanged.
 */
public final class PinSetAction implements Action<UnitObject> {
    public final Action<UnitObject> callback;
    public final Profile profile;
    public final Activity activity;

    public PinSetAction(Action<UnitObject> callback, Profile profile, Activity activity) {
        this.callback = callback;
        this.profile = profile;
        this.activity = activity;
    }

    @Override
    public final UnitObject invoke() {
        ProfileManager.showProfileActions(this.callback, this.profile, this.activity);
        return UnitObject.instance;
    }
}
