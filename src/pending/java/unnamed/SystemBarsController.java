/*
 * Wraps a window's insets controller. Its one override sets the system-bars behaviour to the value
 * 2 on that controller.
 */
package unnamed;

import android.view.Window;

public class SystemBarsController extends WindowInsetsControllerWrapper {
    @Override // unnamed.WindowInsetsControllerWrapper
    public final void setBehavior() {
        this.insetsController.setSystemBarsBehavior(2);
    }

    public SystemBarsController(Window window, SoftKeyboardController softKeyboardController) {
        super(window, softKeyboardController);
    }
}
