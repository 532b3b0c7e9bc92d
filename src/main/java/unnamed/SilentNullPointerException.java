/*
 * A NullPointerException that skips capturing a stack trace by returning itself from
 * fillInStackTrace.
 */
package unnamed;

public final class SilentNullPointerException extends NullPointerException {
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
