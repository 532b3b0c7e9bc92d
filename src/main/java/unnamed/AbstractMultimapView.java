package unnamed;

import java.util.AbstractSet;
import java.util.Map;

/**
 * The key set of a map, read through the map (Guava's Maps.KeySet, which the multimap's key set
 * view extends): its size, emptiness and membership are the map's.
 */
public abstract class AbstractMultimapView extends AbstractSet {
    public final Map map;

    public AbstractMultimapView(Map map) {
        map.getClass();
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }
}
