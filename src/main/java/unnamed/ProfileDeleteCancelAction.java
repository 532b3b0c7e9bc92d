package unnamed;

import android.app.Activity;

/**
 * The yes action of the profile delete confirmation (ConfirmDialogs.showConfirm's onYes slot, where
 * ProfileManager hands it, despite the name): removes the profile and shows the profile list
 * again.
 */
public final class ProfileDeleteCancelAction implements Action<UnitObject> {
    public final Action<UnitObject> callback;
    public final Profile profile;
    public final Activity activity;

    public ProfileDeleteCancelAction(Action<UnitObject> callback, Profile profile, Activity activity) {
        this.callback = callback;
        this.profile = profile;
        this.activity = activity;
    }

    @Override
    public final UnitObject invoke() {
        ProfileManager.profiles = new java.util.concurrent.CopyOnWriteArrayList<>(ListUtils.removeItem(ProfileManager.profiles, this.profile));
        LogHub.PROFILES.save(new LogEvent(null, null, new ProfileList(ListUtils.toList(ProfileManager.profiles)), 7));
        ProfileManager.showProfileManager(this.callback, this.activity);
        return UnitObject.instance;
    }
}
