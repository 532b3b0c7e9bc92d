/*
 * A coded I/O exception with a cause and an optional message; both constructors pass straight to
 * CodedIOException.
 */
package unnamed;

public final class PlayerException extends CodedIOException {
    public PlayerException(int code, Exception e) {
        super(code, e);
    }

    public PlayerException(String message, Exception e, int code) {
        super(message, e, code);
    }
}
