/*
 * Reopens the profile's action sheet when the picture sheet is cancelled. The callback is passed
 * on so that the reopened sheet keeps it, and the action always returns the Unit instance.
 */
package unnamed;

import android.app.Activity;

/**
 * Cancelling the profile picture sheet goes back to the profile's action sheet.
 */
public final class ImageChangeAction implements Action<UnitObject> {
    public final Action<UnitObject> callback;
    public final Profile profile;
    public final Activity activity;

    public ImageChangeAction(Action<UnitObject> callback, Profile profile, Activity activity) {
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
