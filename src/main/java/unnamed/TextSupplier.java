package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: ExitItem's title (kind 10): its click shows the guide (switchMode 1), so the guide section's name.
 */
public final class TextSupplier implements Action {
    public final int kind;

    public TextSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 10:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.menu_tv_guide);
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
