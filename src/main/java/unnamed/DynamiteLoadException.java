/*
 * Checked exception that carries another throwable as its cause.
 */
package unnamed;

public final class DynamiteLoadException extends Exception {
    public DynamiteLoadException(Throwable cause) {
        super(cause);
    }
}
