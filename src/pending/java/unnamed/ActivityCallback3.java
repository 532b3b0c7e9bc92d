package unnamed;

import studio.daldefen.ottnavigator.StudioActivity;

/**
 * Mode 0 (the player menu's back) shows the studio's main menu. Any other mode opens a PlayerDialog. Both return UnitObject.instance.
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
                new PlayerDialog(studioActivity, null, null, new Launcher(studioActivity, 8, null), 14);
                return UnitObject.instance;
            }

            case 0: {
                this.activity.showMainMenu();
                return UnitObject.instance;
            }
        }
    }
}
