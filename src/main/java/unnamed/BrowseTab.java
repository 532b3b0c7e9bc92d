package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The tabs of the archive channel browser, in the order they are shown: All lists every stream and is
 * the tab chosen when the selected one disappears; Manage is always shown, even with no items
 * ({@link StateUpdateTask}).
 */
public enum BrowseTab {
    All,
    Manage;

    /** Every tab, in display order. */
    public static final List<BrowseTab> entries = Collections.unmodifiableList(Arrays.asList(values()));

    /** Whether the tab stays visible when its item list is empty. */
    public final boolean alwaysShown() {
        return this == Manage;
    }
}
