package unnamed;

import android.app.Activity;

/**
 * The profile rename dialog's text: a non-blank name replaces the profile's, the profile list is
 * stored as ProfileManager stores it, and the profile's action sheet shows again.
 */
public final class RenameSaveAction implements UnaryFunction<String, UnitObject> {
    public final Action<UnitObject> callback;
    public final Profile profile;
    public final Activity activity;

    public RenameSaveAction(Action<UnitObject> callback, Profile profile, Activity activity) {
        this.callback = callback;
        this.profile = profile;
        this.activity = activity;
    }

    @Override
    public final UnitObject invoke(String input) {
        String text = AppUtils.trimToNull(input);
        if (text != null) {
            this.profile.name = text;
        }
        LogHub.PROFILES.save(new LogEvent(null, null, new ProfileList(ListUtils.toList(ProfileManager.profiles)), 7));
        ProfileManager.showProfileActions(this.callback, this.profile, this.activity);
        return UnitObject.instance;
    }
}
