package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Bao bọc một {@link Map}; so sánh, băm và chuỗi hoá theo nội dung của map.
 */
public final class FrozenMap {

    public static final FrozenMap EMPTY;

    public final Map map;

    static {
        // EMPTY wraps an unmodifiable empty map.
        EMPTY = new FrozenMap(Collections.unmodifiableMap(new HashMap()));
    }

    /**
     * m is not copied, so mutating it changes equals and hashCode. Never mutate it while it is
     * used as a key.
     */
    public FrozenMap(Map m) {
        this.map = m;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FrozenMap)) return false;
        return map.equals(((FrozenMap) obj).map);
    }

    @Override
    public int hashCode() { return map.hashCode(); }

    @Override
    public String toString() { return map.toString(); }
}
