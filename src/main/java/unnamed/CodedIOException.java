/*
 * An IOException that also carries an integer error code fixed at construction; each constructor
 * sets it, the no-argument one to 2008, the others to the caller's value alongside an optional
 * message and cause.
 */
package unnamed;

import java.io.IOException;

public class CodedIOException extends IOException {
    public final int errorCode;

    public CodedIOException() {
        this.errorCode = 2008;
    }

    public CodedIOException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public CodedIOException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public CodedIOException(int errorCode, Exception cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
