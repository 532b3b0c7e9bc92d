package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the library items added after a time (seconds): the recently added group's filter. An
 * item's added time is its info.seasonCount, as the catalogue writer reads it.
 */
public final class TimeFilter implements Function1<VodItem, Boolean> {
    public final int sinceSeconds;

    public TimeFilter(int sinceSeconds) {
        this.sinceSeconds = sinceSeconds;
    }

    @Override
    public final Boolean invoke(VodItem item) {
        return item.info.seasonCount > sinceSeconds;
    }
}
