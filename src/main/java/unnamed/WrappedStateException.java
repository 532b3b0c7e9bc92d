/*
 * An IllegalStateException that carries a separate exception and reports it as its cause through
 * getCause.
 */
package unnamed;

public final class WrappedStateException extends IllegalStateException {
    public final Exception exception;

    public WrappedStateException(String message, Exception exception) {
        super(message);
        this.exception = exception;
    }

    @Override
    public final Throwable getCause() {
        return exception;
    }
}
