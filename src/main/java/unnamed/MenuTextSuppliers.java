package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.MainController;

/**
 * Lambdas of LauncherMenuController's launcher items (LazyValueSupplier2 kind 8): PinItemAlt's title (kind 7) and SourceItem's icon (kind 6).
 * A title that is a hidden string is its string table's entry (nothing decoded); an icon is the
 * named section's iconFactory; a click opens the named section, or the home page where no
 * section is named.
 */
public final class MenuTextSuppliers implements Action {
    public final int kind;

    public MenuTextSuppliers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 7: {
                return PinAltItemStrings.get(7);
            }
            case 6: {
                return MainController.Screen.Live.icon.invoke();
            }
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
