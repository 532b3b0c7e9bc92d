/*
 * Abstract pair of accessors; subclasses supply a name and a value.
 */
package unnamed;

public abstract class Descriptor2 {
    public abstract String getName();

    public abstract String value();
}
