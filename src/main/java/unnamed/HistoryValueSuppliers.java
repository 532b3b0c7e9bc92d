package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.MainController;

/**
 * Lambdas of LauncherMenuController's launcher items (LazyValueSupplier2 kind 8): HistoryItem's icon (kind 9) and SourceItem's isVisible (kind 8).
 * A title that is a hidden string is its string table's entry (nothing decoded); an icon is the
 * named section's iconFactory; a click opens the named section, or the home page where no
 * section is named.
 */
public final class HistoryValueSuppliers implements Action {
    public final int kind;

    public HistoryValueSuppliers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 9: {
                return MainController.Screen.Live.icon.invoke();
            }
            case 8: {
                return Boolean.TRUE;
            }
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
