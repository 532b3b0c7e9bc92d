package unnamed;

/** A stand-in for the ad SDK's internals: holds the session whose request factory a bound view asks (SubtitleCueBuilder.bindView). */
public class SessionManager {
    public final SessionWrapper2 session;

    /** The manager whose session LazyValueSupplier2 kind 5 closes before the shared selection is cleared. */
    public static final SessionManager instance = new SessionManager(null);
    /** Set once close() ran (nothing in the tree reads it yet). */
    public volatile boolean closed;

    public SessionManager(SessionWrapper2 session) {
        this.session = session;
    }

    public void close() {
        closed = true;
    }
}
