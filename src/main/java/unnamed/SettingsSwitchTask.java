package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: AddItem's icon (kind 8): the menu's default icon (MenuItem2's, ConfigSupplier 3); the tree names no section for it.
 */
public final class SettingsSwitchTask implements Action {
    public final int kind;

    public SettingsSwitchTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 8:
                return new ConfigSupplier(3).invoke();
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
