package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The visibility test (AppLifecycle slot 11) of the VOD screen's layout entry (SortOrderMenu, kind
 * 14, the only kind built). Nothing in the tree tells what it tests, so it takes the plainest
 * reading: the entry shows.
 */
public final class SortMenuCondition implements Function1 {
    public final int kind;
    public final SortOrderMenu menu;

    public SortMenuCondition(int kind, SortOrderMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final Object invoke(Object context) {
        return Boolean.TRUE;
    }
}
