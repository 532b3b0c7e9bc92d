/*
 * Checked exception that carries either a message or a causing throwable.
 */
package unnamed;

public final class DecodeFailure extends Exception {
    public DecodeFailure(String message) {
        super(message);
    }

    public DecodeFailure(Throwable cause) {
        super(cause);
    }
}
