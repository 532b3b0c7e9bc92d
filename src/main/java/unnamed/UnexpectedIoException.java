/*
 * Wraps any Throwable as an IOException, keeping it as the cause.
 */
package unnamed;

import java.io.IOException;

public final class UnexpectedIoException extends IOException
{
    public UnexpectedIoException(final Throwable t) {
        // A null message gives "Unexpected IllegalStateException"; message "x" appends ": x".
        super("Unexpected " + t.getClass().getSimpleName() + String.valueOf((t.getMessage() == null) ? "" : (": " + t.getMessage())), t);
    }
}
