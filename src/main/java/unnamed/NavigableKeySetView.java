package unnamed;

import java.util.NavigableMap;

/**
 * The key set of a multimap whose backing map is a NavigableMap (WrappedAsMap.keySet picks it by the
 * backing map's kind); it reads through the backing map as MultimapKeySetView does.
 */
public class NavigableKeySetView extends MultimapKeySetView {
    public NavigableKeySetView(CollectionMap multimap, NavigableMap map) {
        super(multimap, map);
    }
}
