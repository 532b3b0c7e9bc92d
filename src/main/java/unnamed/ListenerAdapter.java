package unnamed;

/**
 * What a request of the ad graph is made for: the target that the request factory builds its
 * config from (ResponseLoader reads it as a RequestSpec, DispatchHolder as a RequestKey), or the
 * remote adapter whose events ServiceConnector listens to.
 */
public final class ListenerAdapter {
    public final Object target;

    public ListenerAdapter(Object target) {
        this.target = target;
    }
}
