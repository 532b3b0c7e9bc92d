package unnamed;

/** Where a VOD item is shown from: the catalogue, a folder view, search, a card row or "continue watching" on home. */
public enum ListMode {
    Catalog,
    Folders,
    Search,
    Card,
    HomeContinue
}
