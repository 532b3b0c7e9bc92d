package unnamed;

import java.util.SortedMap;

/**
 * The key set of a multimap whose backing map is a SortedMap (WrappedAsMap.keySet picks it by the
 * backing map's kind); it reads through the backing map as MultimapKeySetView does.
 */
public class SortedKeySetView extends MultimapKeySetView {
    public SortedKeySetView(CollectionMap multimap, SortedMap map) {
        super(multimap, map);
    }
}
