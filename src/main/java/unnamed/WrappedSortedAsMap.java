package unnamed;

import java.util.SortedMap;

/**
 * The map view of a multimap whose backing map is a SortedMap (AbstractMapView picks it by the
 * backing map's kind); it reads through the backing map as WrappedAsMap does.
 */
public class WrappedSortedAsMap extends WrappedAsMap {
    public WrappedSortedAsMap(CollectionMap multimap, SortedMap map) {
        super(multimap, map);
    }
}
