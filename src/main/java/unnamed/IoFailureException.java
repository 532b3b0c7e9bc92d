/*
 * An IOException subtype that adds no behaviour; its three constructors pass message and cause
 * straight to IOException.
 */
package unnamed;

import java.io.IOException;

public class IoFailureException extends IOException {
    public IoFailureException(String message) {
        super(message);
    }

    public IoFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public IoFailureException(Throwable cause) {
        super(cause);
    }

}
