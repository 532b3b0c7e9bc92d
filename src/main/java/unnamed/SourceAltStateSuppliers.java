package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.MainController;

/**
 * Lambdas of LauncherMenuController's launcher items (LazyValueSupplier2 kind 8): SourceItemAlt's click: exit (BaseApplication.exitApp, as back's exit).
 * A title that is a hidden string is its string table's entry (nothing decoded); an icon is the
 * named section's iconFactory; a click opens the named section, or the home page where no
 * section is named.
 */
public final class SourceAltStateSuppliers implements Function2 {
    public final int kind;

    public SourceAltStateSuppliers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object activity, Object controller) {
        switch (this.kind) {
            case 2: {
                studio.daldefen.ottnavigator.BaseApplication.instance.exitApp(false, (android.app.Activity) activity);
                return UnitObject.instance;
            }
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
