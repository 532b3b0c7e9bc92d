package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The filter SessionTracker rebuilds its secondary programme list with: a cached entry that is not
 * primary (PrimaryEntryFilter takes the others). An entry just replaced is null in the cache by
 * then, so a null value is left out. kind is the number its callers give, kept as given.
 */
public final class FilterFunction implements Function1<SessionTracker.Entry, Boolean> {
    public final int kind;

    public FilterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(SessionTracker.Entry entry) {
        return entry != null && !entry.primary;
    }
}
