/*
 * Checked exception that carries an integer error code alongside either a message or a wrapped
 * cause.
 */
package unnamed;

public final class ErrorCodeException3 extends Exception {
    public final int errorCode;

    public ErrorCodeException3(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException3(int errorCode, Exception cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
