/*
 * Checked exception whose only content is the throwable it wraps as its cause.
 */
package unnamed;

public final class WrappedException2
extends Exception {
    public WrappedException2(Throwable throwable) {
        super(throwable);
    }
}
