package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: AddItem's visibility check (kind 5).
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
                // No condition is known, so the item shows.
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
