package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.MainController;

/**
 * Lambdas of LauncherMenuController's launcher items (LazyValueSupplier2 kind 8): HistoryItem's click: the list its title
 * names, streams just started (ActionDispatcher 2: LiveChannelAdapter's sheet).
 * A title that is a hidden string is its string table's entry (nothing decoded); an icon is the
 * named section's iconFactory; a click opens the named section, or the home page where no
 * section is named.
 */
public final class HistoryStateSuppliers implements Function2 {
    public final int kind;

    public HistoryStateSuppliers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object activity, Object controller) {
        switch (this.kind) {
            case 2: {
                return new ActionDispatcher(2).invoke(activity, controller);
            }
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
