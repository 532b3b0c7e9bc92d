package unnamed;

/**
 * Two things go under this name. For the ad SDK's graph (SessionFactory2, ServiceFactory10 kind 0)
 * it is a stand-in for the SDK's per-request session: it holds the service config and the session
 * state it was built from; no ad is ever loaded. For the archive search (SharedUtils.rankIndicesByTerms)
 * it is the ranked result: the indices that matched the terms and the recent ones.
 */
public final class Session2 {
    public final ServiceConfig config;
    public final SessionState3 state;
    public final int[] matches;
    public final int[] recent;

    public Session2(ServiceConfig config, SessionState3 state) {
        this.config = config;
        this.state = state;
        this.matches = new int[0];
        this.recent = new int[0];
    }

    public Session2(int[] matches, int[] recent) {
        this.config = null;
        this.state = null;
        this.matches = matches;
        this.recent = recent;
    }
}
