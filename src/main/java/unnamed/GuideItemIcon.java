package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: ExitItem's icon (kind 7): the guide section's icon (its click shows the guide).
 */
public final class GuideItemIcon implements Action {
    public final int kind;

    public GuideItemIcon(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 7:
                return MainController.Screen.TvGuide.icon.invoke();
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
