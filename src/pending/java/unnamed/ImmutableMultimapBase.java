/*
 * Multimap base backed by the FrozenMap of FrozenCollections given at construction. The int
 * argument is unused, and the superclass always gets 0. hasValue answers false for null without
 * asking the superclass. The map field is transient, so default serialization skips it.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public abstract class ImmutableMultimapBase<K, V> extends MultimapBase<K, V> implements Serializable {
    public final transient FrozenMap<K, ? extends FrozenCollection<V>> map;

    public ImmutableMultimapBase(FrozenMap<K, ? extends FrozenCollection<V>> frozenMap, int i) {
        super(0);
        this.map = frozenMap;
    }

    @Override
    public final Map backingMap() {
        return this.map;
    }

    @Override
    public final boolean hasValue(Object obj) {
        return obj != null && super.hasValue(obj);
    }

    public static class Builder<K, V> {
        public final BuilderMap builderMap = BuilderMap.create();
    }
}
