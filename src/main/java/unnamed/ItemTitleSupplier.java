package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: AddItem's title (kind 6): the item's own key, a hidden string (nothing decoded); the tree names no section for it.
 */
public final class ItemTitleSupplier implements Action {
    public final int kind;

    public ItemTitleSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 6:
                return StringDecoder23.decodeString(1);
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
