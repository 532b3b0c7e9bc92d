package unnamed;

/**
 * Where a VOD catalog was left, kept per mode (RecyclerOwner.savedStates): the category, the
 * focused tile and its scroll offset, the search query and how many items were shown.
 */
public final class CatalogState {
    public final String categoryKey;
    public final int position;
    public final int offset;
    public final String query;
    public final int count;

    public CatalogState(String categoryKey, int position, int offset, String query, int count) {
        this.categoryKey = categoryKey;
        this.position = position;
        this.offset = offset;
        this.query = query;
        this.count = count;
    }
}
