package unnamed;

import android.app.Activity;

/**
 * One picture of the profile picture sheet: the profile takes its key, the profile list is
 * stored as ProfileManager stores it, and the profile's action sheet shows again.
 */
public final class ImagePickAction implements Action<UnitObject> {
    public final Profile profile;
    public final String key;
    public final Activity activity;
    public final Action<UnitObject> callback;

    public ImagePickAction(Profile profile, String key, Activity activity, Action<UnitObject> callback) {
        this.profile = profile;
        this.key = key;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final UnitObject invoke() {
        this.profile.iconKey = this.key;
        LogHub.PROFILES.save(new LogEvent(null, null, new ProfileList(ListUtils.toList(ProfileManager.profiles)), 7));
        ProfileManager.showProfileActions(this.callback, this.profile, this.activity);
        return UnitObject.instance;
    }
}
