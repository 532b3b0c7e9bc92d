package unnamed;

/**
 * The tabs of the VOD library screen. The order matches VodLibraryFragment.TAB_VIEW_IDS and
 * VodLibraryFragment.tabTitle, which index by ordinal.
 */
public enum VodTab {
    Home,
    Movies,
    Series,
    All,
    FromTv,
    Recordings,
    Favorites,
    Folders;

    /** The catalog scope of a tab that shows a catalog screen; the other tabs have none. */
    public final VodMode scopeKey() {
        switch (this) {
            case Movies:
                return VodMode.Movies;
            case Series:
                return VodMode.Series;
            case All:
                return VodMode.All;
            case Favorites:
                return VodMode.Favorites;
            default:
                throw new IllegalStateException(this + " has no catalog scope");
        }
    }
}
