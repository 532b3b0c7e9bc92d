/*
 * An ItemHandler whose key is its fixed name and whose bind ignores the cursor.
 */
package unnamed;

public final class NamedItem implements ItemHandler {

    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }

    @Override
    public String getKey() { return name; }

    @Override
    public void bind(CursorQuery cursor) {}
}
