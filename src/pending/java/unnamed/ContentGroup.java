package unnamed;

public enum ContentGroup {
    DeferredGroup(3),
    SymlinkGroup(2),
    Group(3),
    Show(3),
    Suggest(true, 2),
    All(true, 5),
    Favorite(true, 1),
    RecentlyAdded(true, 3),
    Discover(true, 4),
    DiscoverTopRating(2),
    DiscoverRandom(2),
    SearchGroup(3);

    public static final LazyValue2 SORT_ORDER;
    public final boolean visibleInLists;
    public final Integer badgeCount;

    static {
        SORT_ORDER = new LazyValue2<>(new LazyValueSupplier2(29));
    }

    /**
     * Even values mean visible in lists with no badge: 2 gives true, 3 gives false.
     */
    ContentGroup(int value) {
        this((value & 1) == 0, null);
    }

    /**
     * The int passed alongside true becomes the badge count.
     */
    ContentGroup(boolean visibleInLists, Integer badgeCount) {
        this.visibleInLists = visibleInLists;
        this.badgeCount = badgeCount;
    }
}
