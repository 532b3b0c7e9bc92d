package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Map;

/** Puts each cache entry that it is given into the map. */
public final class MapFiller implements Function1<Object, UnitObject> {
    public final int kind;
    public final Map map;

    public MapFiller(int kind, Map map) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public UnitObject invoke(Object item) {
        ThreadSafeCache.Entry entry = (ThreadSafeCache.Entry) item;
        map.put(entry.key, entry.value);
        return UnitObject.instance;
    }
}
