/*
 * Wraps one of two MainController calls as an Action, chosen by kind.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainController;

public final class MainActivityAction2 implements Action {
    public final int kind;
    public final MainController controller;

    public MainActivityAction2(MainController mainController, int i) {
        this.kind = i;
        this.controller = mainController;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainController mainController = this.controller;
        // Kind 0 calls performStart and returns the unit instance, so it needs a non-null
        // controller. Any other kind returns canProceed boxed, or FALSE when the controller is
        // null.
        switch (i) {
            case 0:
                mainController.performStart();
                return UnitObject.instance;
            default:
                if (mainController != null) {
                    return Boolean.valueOf(mainController.canProceed());
                }
                return Boolean.FALSE;
        }
    }
}
