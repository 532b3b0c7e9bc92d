package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entries reachable under two keys each; ValueFactory2 kind 8 indexes them by both keys.
 */
public final class Catalog {
    private Catalog() {
    }

    public static final class Entry {
        /** Every entry made, in the order made. */
        public static final List<Entry> entries = new CopyOnWriteArrayList<>();

        public final String primaryKey;
        public final String secondaryKey;

        public Entry(String primaryKey, String secondaryKey) {
            this.primaryKey = primaryKey;
            this.secondaryKey = secondaryKey;
            entries.add(this);
        }
    }
}
