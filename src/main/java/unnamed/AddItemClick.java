package unnamed;

import kotlin.jvm.functions.Function2;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * A lambda of LauncherMenuController's launcher items: AddItem's click (kind 0).
 */
public final class AddItemClick implements Function2 {
    public final int kind;

    public AddItemClick(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object activity, Object controller) {
        switch (this.kind) {
            case 0:
                // Does nothing: nothing in the code tells what AddItem opens (its title and glyph name nothing).
                return UnitObject.instance;
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
