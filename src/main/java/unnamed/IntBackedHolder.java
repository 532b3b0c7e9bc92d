/*
 * StatusError subclass that passes its integer unchanged to the superclass constructor.
 */
package unnamed;

public class IntBackedHolder extends StatusError {
    public IntBackedHolder(int i) {
        super(i);
    }
}
