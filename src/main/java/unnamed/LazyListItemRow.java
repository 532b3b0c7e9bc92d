package unnamed;

/**
 * A row that a PlaylistLoader list can show in place of a ListItem: its ListItem (a channel's guide
 * entry with its programme) is made only when asked for. PlayerKeyListener opens the programme's
 * info for it as it does for a ListItem.
 */
public final class LazyListItemRow {
    public final kotlin.Lazy<ListItem> listItem;

    public LazyListItemRow(kotlin.Lazy<ListItem> listItem) {
        this.listItem = listItem;
    }
}
