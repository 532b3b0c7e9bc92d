/*
 * Flushing is best effort: an IOException from the session is logged as a warning and swallowed,
 * while other exceptions still reach the caller.
 */
package unnamed;

import java.io.Flushable;
import java.io.IOException;

/** Flushes a session's buffered output (DispatchRunnable kind 3). */
public final class SessionFlusher {
    public final Flushable session;

    public SessionFlusher(Flushable session) {
        this.session = session;
    }

    public static void flush(SessionFlusher flusher) {
        try {
            flusher.session.flush();
        } catch (IOException e) {
            AdsLogBase.warn("Could not flush the session.", e);
        }
    }
}
