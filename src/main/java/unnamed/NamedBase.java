/*
 * An abstract Named subtype that only forwards the name to its parent constructor.
 */
package unnamed;

public abstract class NamedBase extends Named {
    public NamedBase(String n) {
        super(n);
    }
}
