package unnamed;

import android.app.Activity;

/** The user-profile feature as the menus see it: whether it is on, and opening its manager. */
public final class ProfileSupport {
    public static final State state = new State();

    private ProfileSupport() {
    }

    /** Opens the profile list sheet on the activity (the two flags are the caller's defaults, both off). */
    public static void open(Activity activity, boolean fromPlayer, boolean chooseOnly) {
        ProfileManager.showProfileManager(null, activity);
    }

    public static final class State {
        public final boolean enabled = ProfileManager.multiProfileEnabled;
    }
}
