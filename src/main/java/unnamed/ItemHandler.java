package unnamed;

public interface ItemHandler {

    String getKey();

    void bind(CursorQuery cursor);
}
