package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.MainController;

/**
 * Lambdas of LauncherMenuController's launcher items (LazyValueSupplier2 kind 8): GuideItem's visibility check: while the guide section is offered.
 * A title that is a hidden string is its string table's entry (nothing decoded); an icon is the
 * named section's iconFactory; a click opens the named section, or the home page where no
 * section is named.
 */
public final class GuideClickHandlers implements Function1 {
    public final int kind;

    public GuideClickHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 12: {
                return MainController.Screen.TvGuide.available;
            }
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
