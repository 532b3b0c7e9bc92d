/*
 * Lazily builds the map-of-collections view of this multimap and caches it in asMapCache, so every
 * later call returns the same view object. The view class follows the backing map's type, so
 * sorted or navigable operations on the backing map stay available through the view.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public abstract class AsMapBase<K, V> extends MultimapBase<K, V> {
    @Override // unnamed.MultimapBase
    public final Map<K, Collection<V>> asMap() {
        Map<K, Collection<V>> map = this.asMapCache;
        if (map == null) {
            // The concrete instance must be an IndexedMap; any other subclass fails here with a
            // ClassCastException.
            IndexedMap indexedMap = (IndexedMap) this;
            Map map2 = indexedMap.backingMap;
            // NavigableMap is tested before SortedMap because every NavigableMap is also a
            // SortedMap, so the reverse order would never pick the navigable view.
            MultimapBase.AsMapView view = map2 instanceof NavigableMap ? new MultimapBase.NavigableAsMapView(indexedMap, (NavigableMap) map2) : map2 instanceof SortedMap ? new MultimapBase.SortedAsMapView(indexedMap, (SortedMap) map2) : new MultimapBase.AsMapView(indexedMap, map2);
            this.asMapCache = view;
            return view;
        }
        return map;
    }
}
