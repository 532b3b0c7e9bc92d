package unnamed;

/**
 * Stand-in for the ad SDK's internals: where a loaded ad is handed on: the service that takes it,
 * and the two names (the ad unit's custom format and its template) it goes under.
 */
public final class CallTarget {
    public final Object service;
    public final Object name;
    public final Object value;

    public CallTarget(Object service, Object name, Object value) {
        this.service = service;
        this.name = name;
        this.value = value;
    }
}
