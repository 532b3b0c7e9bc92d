package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: MenuItem2's default title (kind 5: an item with no title of its own shows none) and SearchItem's title (kind 6: the search section's name; its click opens the search).
 */
public final class FactoryX implements Action {
    public final int kind;

    public FactoryX(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 5:
                return "";
            case 6:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.menu_search);
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
