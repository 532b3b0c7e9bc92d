package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.MainController;

/**
 * Lambdas of LauncherMenuController's launcher items (LazyValueSupplier2 kind 8): RecordingItem's visibility check: while the archive section is offered.
 * A title that is a hidden string is its string table's entry (nothing decoded); an icon is the
 * named section's iconFactory; a click opens the named section, or the home page where no
 * section is named.
 */
public final class RecordingClickHandlers implements Function1 {
    public final int kind;

    public RecordingClickHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 8: {
                return MainController.Screen.Archive.available;
            }
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
