package unnamed;

/** What a VOD item is for its details menu (MediaDetailsMenus), which picks the menu's entries. */
public enum ItemKind {
    None,
    /** a provider's own root folder */
    ProviderRoot,
    Series,
    Season,
    /** a folder whose items load when it opens */
    LazyFolder,
    Folder,
    /** a favourite that links to an item */
    FavoriteLink,
    Movie,
    Episode,
    /** the continue-watching folder */
    ContinueFolder,
    /** several items chosen together */
    Merged
}
