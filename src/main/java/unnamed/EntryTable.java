package unnamed;

/** A table of (first, second) entries; DispatchFunction kind 11 matches an entry against another. */
public final class EntryTable {
    private EntryTable() {
    }

    public static final class Entry {
        public final String first;
        public final String second;

        public Entry(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
