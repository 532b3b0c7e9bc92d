/*
 * Checked exception thrown either on its own or wrapping the Throwable that caused it.
 */
package unnamed;

public final class SourceException extends Exception {
    public SourceException() {
        super();
    }

    public SourceException(Throwable th) {
        super(th);
    }
}
