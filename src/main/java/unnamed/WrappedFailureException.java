/*
 * Checked exception that only carries an underlying cause.
 */
package unnamed;

public final class WrappedFailureException extends Exception {
    public WrappedFailureException(Throwable cause) {
        super(cause);
    }
}
