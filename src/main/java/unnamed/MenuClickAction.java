package unnamed;

import kotlin.jvm.functions.Function2;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: RestartItem's click (kind 2): its icon is the settings section's, so it shows the settings (applyMode 3).
 */
public final class MenuClickAction implements Function2 {
    public final int kind;

    public MenuClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object activity, Object controller) {
        switch (this.kind) {
            case 2:
                MainController.applyMode((MainController) controller, MainController.Screen.Settings.ordinal());
                return UnitObject.instance;
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
