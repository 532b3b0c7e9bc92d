package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.MainController;

/**
 * Lambdas of LauncherMenuController's launcher items (LazyValueSupplier2 kind 8): HistoryItem's visibility check (kind 11) and the second built-in provider's factory (kind 20, ProviderConfig.primaryProviders).
 * A title that is a hidden string is its string table's entry (nothing decoded); an icon is the
 * named section's iconFactory; a click opens the named section, or the home page where no
 * section is named.
 */
public final class HistoryClickHandlers implements Function1 {
    public final int kind;

    public HistoryClickHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 11: {
                // No condition is known: the action menu's same entry shows always (ConfigInvoker 21, "js").
                return Boolean.TRUE;
            }
            case 20: {
                return new PlaylistProvider();
            }
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
