package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: SettingsItemAlt's visibility check (kind 7): while the settings section is offered.
 */
public final class SettingsItemVisibility implements Function1 {
    public final int kind;

    public SettingsItemVisibility(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        switch (this.kind) {
            case 7:
                return MainController.Screen.Settings.available;
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
