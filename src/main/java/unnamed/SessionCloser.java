package unnamed;

/**
 * Closes a session off the caller's thread (DispatchTask7 kind 2 runs close): the held resource is
 * closed once; a failure to close is logged and dropped.
 */
public final class SessionCloser {
    public final AutoCloseable session;
    public boolean closed;

    public SessionCloser(AutoCloseable session) {
        this.session = session;
    }

    public static void close(SessionCloser closer) {
        synchronized (closer) {
            if (closer.closed) {
                return;
            }
            closer.closed = true;
        }
        try {
            closer.session.close();
        } catch (Exception e) {
            android.util.Log.w("SessionCloser", "close failed", e);
        }
    }
}
