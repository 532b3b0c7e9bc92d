package unnamed;

import kotlin.jvm.functions.Function2;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: SettingsItem's click (kind 2): the live item goes back to the home page (the live section, Screen.Live, has no switchMode case).
 */
public final class LiveItemClick implements Function2 {
    public final int kind;

    public LiveItemClick(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object activity, Object controller) {
        switch (this.kind) {
            case 2:
                MainController.showHome((MainController) controller, null, 0);
                return UnitObject.instance;
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
