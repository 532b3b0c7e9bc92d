/*
 * Pairs a RequestListener with the wall-clock time, in milliseconds, at which the request was
 * created.
 */
package unnamed;

public final class TimestampedRequest {
    public final long createdAtMs;
    public final RequestListener listener;

    public TimestampedRequest(RequestListener requestListener) {
        App.instance.clock.getClass();
        this.createdAtMs = System.currentTimeMillis();
        this.listener = requestListener;
    }
}
