package unnamed;

import android.app.Activity;

/**
 * The cancel action of the profile delete confirmation (ConfirmDialogs.showConfirm's onCancel
 * slot, where ProfileManager hands it): back to the profile's action sheet, nothing deleted.
 */
public final class ProfileDeleteAction implements Action<UnitObject> {
    public final Action<UnitObject> callback;
    public final Profile profile;
    public final Activity activity;

    public ProfileDeleteAction(Action<UnitObject> callback, Profile profile, Activity activity) {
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
