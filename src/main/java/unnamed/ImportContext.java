package unnamed;

/** One import under way: its options (none for a plain import). */
public final class ImportContext {
    public ImportOptions options;
}
