package unnamed;

/** An entry that EntryStore holds; its callers read no member of it. */
public final class StoredEntry {
}
