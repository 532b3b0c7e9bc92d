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
    Folders
}
