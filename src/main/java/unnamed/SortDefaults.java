package unnamed;

/** The default sort settings. */
public final class SortDefaults {
    public static final SortConfig config = new SortConfig();

    private SortDefaults() {
    }
}
