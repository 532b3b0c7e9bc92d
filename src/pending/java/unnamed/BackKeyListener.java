package unnamed;

import android.view.KeyEvent;
import android.view.View;
import studio.daldefen.ottnavigator.MainController;

/**
 * Opens the main menu when a slash or menu key press goes unhandled by the view tree.
 */
public final class BackKeyListener implements View.OnUnhandledKeyEventListener {
    public final KeyEventsHost.KeyHandler handler;

    public BackKeyListener(KeyEventsHost.KeyHandler keyHandler) {
        this.handler = keyHandler;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // The handler must be a HandlerHolder whose owner is a MainController; otherwise the casts
        // throw ClassCastException.
        MainController controller = (MainController) ((HandlerHolder) this.handler).owner;
        MainController.Companion pair = MainController.Companion;
        // Action 0 is key-down. Requiring a repeat count of 0 means a held key opens the menu once
        // rather than on every repeat.
        if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
            int menuKeyCode = keyEvent.getKeyCode();
            // 76 is the slash key, 82 the menu key
            if (menuKeyCode == 76 || menuKeyCode == 82) {
                controller.showMenu(controller.getCurrentPage());
                // Returning true consumes the key; any other key returns false so normal dispatch
                // continues.
                return true;
            }
        }
        return false;
    }
}
