package unnamed;

/**
 * The VOD screen's current sort: one of SortOrderMenu's keys, saved as ConfigKeys.folderSort, and
 * whether ChannelComparator puts preferred items before the rest.
 */
public final class SortOptions {
    public String mode = ConfigKeys.folderSort.get();
    public boolean preferredFirst;
}
