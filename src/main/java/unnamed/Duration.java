package unnamed;

/**
 * A value held for a session: the tracer's limit (TraceContextDecorator, Long.MAX_VALUE) or the
 * delegating listener's state tracker (DelegatingListener.notifyFinished reads it).
 */
public final class Duration {
    public volatile Object value;

    public Duration(Object value) {
        this.value = value;
    }
}
