/*
 * Failure type that only passes a message and a cause up to BaseFailure.
 */
package unnamed;

public final class WrappedException extends BaseFailure {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
