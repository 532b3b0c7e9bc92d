package unnamed;

import java.util.NavigableMap;

/**
 * The map view of a multimap whose backing map is a NavigableMap (AbstractMapView picks it by the
 * backing map's kind); it reads through the backing map as WrappedAsMap does.
 */
public class WrappedNavigableAsMap extends WrappedAsMap {
    public WrappedNavigableAsMap(CollectionMap multimap, NavigableMap map) {
        super(multimap, map);
    }
}
