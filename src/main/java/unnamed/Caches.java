/*
 * Six shared in-memory caches, each a concurrent map whose reset empties it in place.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The app's in-memory caches, each a key-value map; SwitchingSupplier kind 11 resets them all. */
public final class Caches {
    /**
     * Being a ConcurrentHashMap, a cache takes reads and writes from several threads, and refuses
     * null keys or values.
     */
    public static final class Cache<K, V> extends ConcurrentHashMap<K, V> implements Resettable {
        @Override
        public final void reset() {
            clear();
        }
    }

    public static final Cache main = new Cache();
    public static final Cache extra = new Cache();
    public static final Cache detail = new Cache();
    public static final Cache listing = new Cache();
    public static final Cache lookup = new Cache();
    public static final Cache media = new Cache();

    private Caches() {
    }
}
