package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Key mappers for MapUtils.mapKeys; DEFAULT keeps each entry's own key. */
public final class KeyMappers {
    public static final Function1<Map.Entry, Object> DEFAULT = Map.Entry::getKey;

    private KeyMappers() {
    }
}
