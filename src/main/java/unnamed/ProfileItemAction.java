package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * A profile's row in the profile chooser (ProfileManager.showProfileChooser, kind 8, the only kind
 * built): the profile becomes the active one through ProfileManager.selectProfile (which does
 * nothing while multi-profile is off). Nothing in the tree tells of more to run once the switch is
 * done, so the callback it hands on does nothing.
 */
public final class ProfileItemAction implements Action<UnitObject> {
    public final Profile profile;
    public final int kind;
    public final FragmentActivity chooser;

    public ProfileItemAction(Profile profile, int kind, FragmentActivity chooser) {
        this.profile = profile;
        this.kind = kind;
        this.chooser = chooser;
    }

    @Override
    public final UnitObject invoke() {
        ProfileManager.selectProfile(profile, () -> UnitObject.instance);
        return UnitObject.instance;
    }
}
