/*
 * Abstract base for items that expose a priority number and a name.
 */
package unnamed;

public abstract class Descriptor {
    public abstract int getPriority();
    public abstract String getName();
}
