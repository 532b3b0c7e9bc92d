package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: SettingsItemAlt's title (kind 10): its click shows the settings (applyMode 3), so the settings section's name.
 */
public final class SettingsItemTitle implements Action {
    public final int kind;

    public SettingsItemTitle(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 10:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.menu_settings);
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
