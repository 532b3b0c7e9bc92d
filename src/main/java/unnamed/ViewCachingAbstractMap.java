package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/**
 * A map view that makes its entry set once and keeps it (Guava's view-caching abstract map, the
 * base of a multimap's map view WrappedAsMap): the entries are that view's EntrySetView.
 */
public abstract class ViewCachingAbstractMap extends AbstractMap {
    public transient Set entrySetView;

    @Override
    public Set entrySet() {
        Set entries = this.entrySetView;
        if (entries == null) {
            entries = new EntrySetView((WrappedAsMap) this);
            this.entrySetView = entries;
        }
        return entries;
    }
}
