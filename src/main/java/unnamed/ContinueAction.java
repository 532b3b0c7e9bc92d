package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

/**
 * The action menu's "continue watching" entry (MenuBuilder): onClose runs, then the main screen
 * opens its VOD section (MainController.switchMode 4), where the titles in progress are listed;
 * from another screen nothing opens. Then the menu's action runs.
 */
public final class ContinueAction implements Action<UnitObject> {
    public final Action onClose;
    public final Activity activity;
    public final Action action;

    public ContinueAction(Action onClose, Activity activity, Action action) {
        this.onClose = onClose;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final UnitObject invoke() {
        if (onClose != null) {
            onClose.invoke();
        }
        MainController controller = activity instanceof MainActivity ? ((MainActivity) activity).getController() : null;
        if (controller != null) {
            MainController.switchMode(controller, MainController.Screen.VOD.ordinal());
        }
        if (action != null) {
            action.invoke();
        }
        return UnitObject.instance;
    }
}
