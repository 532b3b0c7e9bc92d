/*
 * Keeps view models in insertion order and tears them all down at once. Each entry is flagged
 * cleared, its tag values and closeables are closed under that collection's own lock, and then its
 * release hook runs. Finally the map is emptied, so no closed entry stays reachable from the
 * store.
 */
package unnamed;

import java.io.Closeable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ViewModelStore {
    public final LinkedHashMap entries = new LinkedHashMap();

    // Marks every entry cleared, closes its attached resources and empties the cache.
    public final void closeAll() {
        for (ViewModel entry : (Collection<ViewModel>) this.entries.values()) {
            entry.cleared = true;
            HashMap tags = entry.tags;
            if (tags != null) {
                // Holding the tag map's lock keeps other threads from changing it while its values
                // are closed.
                synchronized (tags) {
                    for (Object value : entry.tags.values()) {
                        ViewModel.closeQuietly(value);
                    }
                }
            }
            LinkedHashSet closeables = entry.closeables;
            if (closeables != null) {
                synchronized (closeables) {
                    Iterator it2 = entry.closeables.iterator();
                    while (it2.hasNext()) {
                        ViewModel.closeQuietly((Closeable) it2.next());
                    }
                }
                entry.closeables.clear();
            }
            entry.release();
        }
        this.entries.clear();
    }
}
