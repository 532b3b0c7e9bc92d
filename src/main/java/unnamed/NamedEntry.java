/*
 * Base for entries that pair a name with an int, both fixed at construction.
 */
package unnamed;

public abstract class NamedEntry {
    public final String name;
    public final int value;

    public NamedEntry(String str, int i) {
        this.name = str;
        this.value = i;
    }
}
