package unnamed;

/**
 * Holds a SessionDelegate and has no behaviour of its own.
 */
public final class SessionWrapper2 {
    public final SessionDelegate delegate;

    public SessionWrapper2(SessionDelegate sessionDelegate) {
        this.delegate = sessionDelegate;
    }
}
