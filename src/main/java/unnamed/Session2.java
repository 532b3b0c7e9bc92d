package unnamed;

/**
 * A pair of values under one name, as its callers use it: SharedUtils.rankIndicesByTerms gives the
 * matched and the recent indices, TimeToPositionMap reads its times and positions (first, second),
 * and the ad SDK's graph (SessionFactory2, ServiceFactory10 kind 0) holds a session's config and
 * state in it (a stand-in there: no ad is ever loaded).
 */
public final class Session2 {
    public final Object first;
    public final Object second;

    public Session2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
