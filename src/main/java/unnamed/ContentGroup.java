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

    public static final SynchronizedLazyImpl SORT_ORDER;
    public final boolean visibleInLists;
    public final Integer badgeCount;
    /** A playable entry rather than a group (M3uParser builds a Show for a stream line). */
    public final boolean leaf = "Show".equals(name());

    static {
        SORT_ORDER = new SynchronizedLazyImpl<>(new LazyValueSupplier2(29));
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

    /** The title of a catalogue's movies root (its "_bt" is root_vod). */
    public static String moviesTitle() {
        return studio.daldefen.ottnavigator.BaseApplication.instance.getString(appnovatica.stbp.R.string.vod_folder_movies);
    }

    /** The title of a catalogue's series root (its "_bt" is root_series). */
    public static String seriesTitle() {
        return studio.daldefen.ottnavigator.BaseApplication.instance.getString(appnovatica.stbp.R.string.vod_folder_series);
    }

    /** The title of the whole catalogue (the VOD library's "all" tab, VodLibraryFragment.tabTitle). */
    public static String allTitle() {
        return studio.daldefen.ottnavigator.BaseApplication.instance.getString(appnovatica.stbp.R.string.vod_catalog_all);
    }

    /** The title of the group that takes a playlist's entries without a group. */
    public static String defaultTitle() {
        return studio.daldefen.ottnavigator.BaseApplication.instance.getString(appnovatica.stbp.R.string.by_default);
    }
}
