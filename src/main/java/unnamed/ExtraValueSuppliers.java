package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.MainController;

/**
 * Lambdas of LauncherMenuController's launcher items (LazyValueSupplier2 kind 8): ExtraItem's icon.
 * A title that is a hidden string is its string table's entry (nothing decoded); an icon is the
 * named section's iconFactory; a click opens the named section, or the home page where no
 * section is named.
 */
public final class ExtraValueSuppliers implements Action {
    public final int kind;

    public ExtraValueSuppliers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 7: {
                return MainController.Screen.Series.icon.invoke();
            }
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
