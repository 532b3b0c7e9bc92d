package unnamed;

/**
 * A VOD catalog as a category shows it: all its items and the ids of those that pass the
 * category, in display order.
 */
public final class ListSnapshot {
    public static final ListSnapshot EMPTY = new ListSnapshot(ItemSet.EMPTY, ItemSelection.EMPTY);

    public final ItemSet items;
    public final int[] selection;

    public ListSnapshot(ItemSet items, int[] selection) {
        this.items = items;
        this.selection = selection;
    }
}
