package unnamed;

/** An item that can be marked by its id (the id joins a saved list) and then shows itself again. */
public abstract class FavoriteItem {
    public int id;

    public abstract void refresh();
}
