package unnamed;

import studio.daldefen.ottnavigator.StudioActivity;

/**
 * Mode 0 (the player menu's back) shows the studio's main menu. Any other mode opens the search, whose picked channel gets a new player. Both return UnitObject.instance.
 */
public final class ActivityCallback3 implements Action {

    public final int mode;
    public final StudioActivity activity;

    public ActivityCallback3(StudioActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            default: {
                StudioActivity studioActivity = this.activity;
                new SearchLauncher(studioActivity, null, null, new ThemeHelperCallback(studioActivity, 8, null), 14);
                return UnitObject.instance;
            }

            case 0: {
                this.activity.showMainMenu();
                return UnitObject.instance;
            }
        }
    }
}
