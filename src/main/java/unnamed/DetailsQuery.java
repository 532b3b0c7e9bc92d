package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The query that MultiAction (kind 4) runs over the cached media list before it opens a show's
 * details: the keys of the cached entries that are the item itself go into found.
 */
public final class DetailsQuery implements Function1 {
    public final VodItem item;
    public final List found;
    public final ActivityNavigator navigator;
    public final int kind;

    public DetailsQuery(VodItem item, List found, ActivityNavigator navigator, int kind) {
        this.item = item;
        this.found = found;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        CachedListLoader.MediaEntry entry = (CachedListLoader.MediaEntry) obj;
        boolean matched = navigator.matchesEntry(entry, item);
        if (matched) {
            found.add(navigator.keyFor(ActivityNavigator.toItem(entry)));
        }
        // As ActionResultProcessor's query: false once the entry matched.
        return !matched;
    }
}
