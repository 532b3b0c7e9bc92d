/*
 * Resets one entry of a file-backed key-value store and then drops its id from the store's pending
 * set. getDelayMillis always returns -1, whether or not the reset succeeded.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CacheEvictionTask extends OkHttpTask {
    public final FileKeyValueStore cache;
    public final int id;
    public final List entries;

    @Override // unnamed.OkHttpTask
    public final long getDelayMillis() {
        try {
            // The reset runs first; if it throws IOException, the id stays pending and the error
            // is swallowed.
            this.cache.writer.reset(this.id, 9);
            // Locking on the store object serialises this removal with other code that locks the
            // same store.
            synchronized (this.cache) {
                this.cache.pendingIds.remove(this.id);
            }
        } catch (IOException unused) {
        }
        return -1L;
    }

    public CacheEvictionTask(String str, FileKeyValueStore p, int i, List list) {
        super(str, true);
        this.cache = p;
        this.id = i;
        this.entries = list;
    }
}
