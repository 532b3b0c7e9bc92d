/*
 * Int holder that adds nothing to IntBackedHolder and passes the value straight to it.
 */
package unnamed;

public final class IntBackedHolder2 extends IntBackedHolder {
    public IntBackedHolder2(int i) {
        super(i);
    }
}
