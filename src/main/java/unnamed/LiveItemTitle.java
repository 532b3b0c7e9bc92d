package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: SettingsItem's title (kind 5): the live section's name (its icon is Screen.Live's, its click the home page).
 */
public final class LiveItemTitle implements Action {
    public final int kind;

    public LiveItemTitle(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 5:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.menu_live);
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
