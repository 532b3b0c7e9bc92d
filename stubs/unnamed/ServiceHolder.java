package unnamed;

/**
 * A stand-in for the ad SDK's internals: holds a service binding with its tracker, context and
 * config (AppComponent); service is the source it was given (TaskRunner4 kind 9 reads it; for the
 * billing kinds of DispatchRunnable2 it is the bound BillingService).
 */
public final class ServiceHolder {
    public final Object service;
    public final Object tracker;
    public final Object context;
    public final Object config;

    public ServiceHolder(Object service, Object tracker, Object context, Object config) {
        this.service = service;
        this.tracker = tracker;
        this.context = context;
        this.config = config;
    }
}
