package unnamed;

public interface ItemHandler {

    String getKey();

    /** The statement's SQL under the name SqliteDatabaseWrapper reads it by. */
    default String getName() {
        return getKey();
    }

    void bind(CursorQuery cursor);
}
