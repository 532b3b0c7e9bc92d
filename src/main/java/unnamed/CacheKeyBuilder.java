package unnamed;

import java.util.HashSet;

/**
 * Keys of catalogue items. An item keeps the key its source gave it; an item without one gets a
 * key built from its path (the titles of its ancestors and its own, joined by "/"), hashed with
 * the 64-bit FNV-1a that the catalogue and its readers use for keys and written in base 36 with
 * the sign bit masked, as CatalogueWriter does for key-less groups.
 */
public final class CacheKeyBuilder {

    private CacheKeyBuilder() {
    }

    /** The item's own key, or the one built from its path when it has none. */
    public static String keyOf(VodItem item) {
        String key = item.key;
        return key != null ? key : build(item);
    }

    /** A key built from the item's path, whatever key the item holds. */
    public static String build(VodItem item) {
        String path = item.buildPath();
        long hash = -3750763034362895579L;
        for (int n = 0; n < path.length(); n++) {
            hash = (hash ^ path.charAt(n)) * 1099511628211L;
        }
        return Long.toString(hash & Long.MAX_VALUE, 36);
    }

    /** The key hashes taken so far in one catalogue. */
    public static final class KeySet {
        private final HashSet<Long> hashes = new HashSet<>();

        /** Takes the hash; false when it was taken already. */
        public boolean tryAdd(long hash) {
            return hashes.add(hash);
        }
    }

    /** The signatures seen so far; it answers exactly, so it never reports one it has not seen. */
    public static final class Filter {
        private final HashSet<Long> signatures = new HashSet<>();

        public boolean mightContain(long signature) {
            return signatures.contains(signature);
        }

        /** Records the signature; false when it was there already. */
        public boolean add(long signature) {
            return signatures.add(signature);
        }
    }
}
