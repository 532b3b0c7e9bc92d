package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The filter SessionTracker rebuilds its primary programme list with: a cached entry that is
 * primary. The entry just replaced is null in the cache by then, so a null value is left out.
 */
public final class PrimaryEntryFilter implements Function1<SessionTracker.Entry, Boolean> {
    @Override
    public Boolean invoke(SessionTracker.Entry entry) {
        return entry != null && entry.primary;
    }
}
