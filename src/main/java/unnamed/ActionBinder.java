package unnamed;

import kotlin.jvm.functions.Function2;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: ProfilesItem's click (kind 0): the item is the radio entry (its binder shows the playing radio's equalizer, launcher_radio_eq), so it shows the radio section (switchMode 7).
 */
public final class ActionBinder implements Function2 {
    public final int kind;

    public ActionBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object activity, Object controller) {
        switch (this.kind) {
            case 0:
                MainController.switchMode((MainController) controller, MainController.Screen.Radio.ordinal());
                return UnitObject.instance;
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
