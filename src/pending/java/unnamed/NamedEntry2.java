/*
 * Abstract named entry that only forwards its name to NamedEntry.
 */
package unnamed;

public abstract class NamedEntry2 extends NamedEntry {

    public NamedEntry2(String name) {
        super(name);
    }
}
