package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: AddItem's visibility check (kind 5): while the search section is offered.
 */
public final class ItemVisibilityRule implements Function1 {
    public final int kind;

    public ItemVisibilityRule(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        switch (this.kind) {
            case 5:
                return MainController.Screen.Search.available;
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
