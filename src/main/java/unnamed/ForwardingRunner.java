/*
 * Runnable that passes the stored request and timeout, together with the holder's current value
 * cast to ListItem, to PreviewCache.onFetched. Any Exception from that call is logged through
 * TaskUtils.logError instead of propagating.
 */
package unnamed;

public final class ForwardingRunner implements Runnable {
    public final PreviewCache dispatcher;
    public final long timeoutMillis;
    public final Holder resultHolder;
    public final Channel request;

    public ForwardingRunner(PreviewCache dispatcher, Channel request, long timeoutMillis, Holder resultHolder) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.timeoutMillis = timeoutMillis;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void run() {
        try {
            // The holder is read when run executes, so a value stored in it after construction is
            // the one passed on.
            this.dispatcher.onFetched(this.request, this.timeoutMillis, (ListItem) this.resultHolder.value);
        } catch (Exception e) {
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
