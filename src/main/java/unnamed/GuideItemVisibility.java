package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: ExitItem's visibility check (kind 9): while the guide section is offered.
 */
public final class GuideItemVisibility implements Function1 {
    public final int kind;

    public GuideItemVisibility(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        switch (this.kind) {
            case 9:
                return MainController.Screen.TvGuide.available;
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
