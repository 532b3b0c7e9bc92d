package unnamed;

/**
 * Holds the stored entry that LazyValueSupplier2 kind 14 reads; nothing in the tree stores one,
 * so it holds none.
 */
public final class EntryStore {
    public static final ValueHolder<StoredEntry> holder = new ValueHolder<>(null);

    private EntryStore() {
    }
}
