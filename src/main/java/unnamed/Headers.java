package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An image request's named parameters (ImageRequest.headers, ExtractionContext.parameters): each
 * name holds a value and the key it adds to the memory cache key, if any. Equality and hash are
 * the map's, as ImageRequest's equals and hashCode read them.
 */
public final class Headers {
    public static final Headers EMPTY = new Headers(Collections.emptyMap());
    public final Map<String, Entry> map;

    public Headers(Map<String, Entry> map) {
        this.map = map;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Headers && map.equals(((Headers) other).map));
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    /** One parameter: its value and the memory cache key it contributes (null for none). */
    public static final class Entry {
        public final Object value;
        public final String memoryCacheKey;

        public Entry(Object value, String memoryCacheKey) {
            this.value = value;
            this.memoryCacheKey = memoryCacheKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Entry)) return false;
            Entry that = (Entry) other;
            return Objects2.areEqual(value, that.value) && Objects2.areEqual(memoryCacheKey, that.memoryCacheKey);
        }

        @Override
        public int hashCode() {
            return 31 * (value != null ? value.hashCode() : 0) + (memoryCacheKey != null ? memoryCacheKey.hashCode() : 0);
        }
    }

    /** A request builder's copy of the parameters, starting from an earlier request's. */
    public static final class Builder {
        public final Map<String, Entry> map;

        public Builder(Headers headers) {
            this.map = new LinkedHashMap<>(headers.map);
        }
    }
}
