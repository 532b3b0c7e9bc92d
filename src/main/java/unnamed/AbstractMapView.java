/*
 * Gives a collection-backed multimap a lazily built map view of its backing map, and bases
 * equality, hashing and text on that view. getHeaders picks a wrapper class by the backing map's
 * type and caches it in entrySetView; equals, hashCode and toString all go through it.
 */
package unnamed;

import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public abstract class AbstractMapView implements HeadersProvider {
    public transient MultimapKeySetView keySetView;
    public transient ValuesView valuesView;
    public transient WrappedAsMap entrySetView;

    public AbstractMapView() {
    }

	@Override // unnamed.HeadersProvider
	public final Map getHeaders() {
		WrappedAsMap delegate;
		// The view is built once and then reused. The cast requires this object to be a
		// CollectionMap.
		if (this.entrySetView == null) {
			CollectionMap multimap = (CollectionMap) this;
			Map map = multimap.map;
			// NavigableMap is checked first because every NavigableMap is also a SortedMap; in the
			// other order a navigable map would only get the sorted wrapper.
			if (map instanceof NavigableMap) {
				delegate = new WrappedNavigableAsMap(multimap, (NavigableMap) map);
			} else if (map instanceof SortedMap) {
				delegate = new WrappedSortedAsMap(multimap, (SortedMap) map);
			} else {
				delegate = new WrappedAsMap(multimap, map);
			}
			this.entrySetView = delegate;
		}
		return this.entrySetView;
	}

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeadersProvider)) {
            return false;
        }
        HeadersProvider headersProvider = (HeadersProvider) obj;
        // Any HeadersProvider compares equal when the two header maps are equal, whatever its
        // concrete class.
        return getHeaders().equals(headersProvider.getHeaders());
    }

    @Override
    public final int hashCode() {
        return ((WrappedAsMap) getHeaders()).map.hashCode();
    }

    @Override
    public final String toString() {
        return ((WrappedAsMap) getHeaders()).map.toString();
    }

    public AbstractMapView(int i) {
    }
}
