package unnamed;

import java.io.Closeable;

/**
 * Small shared helpers. The instance form only records the kind that its creator gives; the static
 * closeFinally closes a resource after a use that may have failed.
 */
public final class gz {
    public final int kind;

    public gz(byte unused, int kind) {
        this.kind = kind;
    }

    // Closes closeable; when the use already failed with cause, a failure to close is added to cause
    // as suppressed instead of replacing it (kotlin's closeFinally).
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
