package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The visibility test (AppLifecycle slot 11) of the VOD screen's sort order entry (SortOrderMenu):
 * the entry shows while the screen has sort orders to offer (SortOrderMenu.sortOptions). Nothing in
 * the tree tells what the captured TV flag changes, so it changes nothing.
 */
public final class SortMenuVisibility implements Function1 {
    public final SortOrderMenu menu;
    public final boolean isTv;

    public SortMenuVisibility(SortOrderMenu menu, boolean isTv) {
        this.menu = menu;
        this.isTv = isTv;
    }

    @Override
    public final Object invoke(Object context) {
        return menu.sortOptions != null && !menu.sortOptions.isEmpty();
    }
}
