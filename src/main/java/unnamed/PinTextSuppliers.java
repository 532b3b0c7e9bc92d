package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.MainController;

/**
 * Lambdas of LauncherMenuController's launcher items (LazyValueSupplier2 kind 8): PinItem's title.
 * A title that is a hidden string is its string table's entry (nothing decoded); an icon is the
 * named section's iconFactory; a click opens the named section, or the home page where no
 * section is named.
 */
public final class PinTextSuppliers implements Action {
    public final int kind;

    public PinTextSuppliers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 4: {
                return PinItemStrings.get(4);
            }
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
