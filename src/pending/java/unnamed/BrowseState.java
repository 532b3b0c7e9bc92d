package unnamed;

import java.util.List;
import java.util.Map;

/** What the archive browser shows: each tab's streams, and the filter they were found with. */
public final class BrowseState {
    public final Map<BrowseTab, List<BrowseItem>> itemsByTab;
    public final Object filter;

    public BrowseState(Map<BrowseTab, List<BrowseItem>> itemsByTab, Object filter) {
        this.itemsByTab = itemsByTab;
        this.filter = filter;
    }
}
