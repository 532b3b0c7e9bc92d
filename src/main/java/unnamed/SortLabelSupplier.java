package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The title of the VOD sort page's refresh entry (its change reopens the group, SortOrderMenu.reloadGroup). Like ValuesFunction's titles of an entry without a setting, it shows the function's own
 * name (as a hidden string shows its own name); the kind is its caller's (DispatchTask2 kind 21).
 */
public final class SortLabelSupplier implements Function1 {
    public final int kind;

    public SortLabelSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        return "SortLabelSupplier";
    }
}
