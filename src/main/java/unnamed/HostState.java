package unnamed;

/** What reading a portal's account answer found: loaded once the user info was read. */
public final class HostState {
    public boolean loaded;
}
