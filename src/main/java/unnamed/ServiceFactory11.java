/*
 * Acts as a provider that builds a new object on each get from the value supplied by source. kind
 * decides what that value is cast to and how it is wrapped. Event sinks are paired with an
 * executor in an Adapter, while configuration and tracking clients get their own module.
 */
package unnamed;

public final class ServiceFactory11 implements Provider2{
    public final int kind;
    public final Provider2 source;

    public ServiceFactory11(Provider2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider2 source = this.source;
        // Kinds 0 and 2 use the background executor, 1 the default executor, 4 the direct
        // executor, and 3 builds a ConfigModule. Every other value, not just 5, builds a
        // TrackingModule.
        switch (kind) {
            case 0:
                // Each case casts source's value to its expected type; a source of the wrong type
                // throws ClassCastException.
                LoadEventSink loadSink = (LoadEventSink) source.get();
                return new Adapter(loadSink, ServiceExecutors.backgroundExecutor);

            case 1:
                StateEventSink stateSink = (StateEventSink) source.get();
                Executor2 executor = ServiceExecutors.defaultExecutor;
                // Only this executor is checked before use; the other cases pass theirs through
                // unchecked.
                Checks.checkNotNull(executor);
                return new Adapter(stateSink, executor);

            case 2:
                ClickEventSink clickSink = (ClickEventSink) source.get();
                return new Adapter(clickSink, ServiceExecutors.backgroundExecutor);

            case 3:
                ServiceConfig serviceConfig = (ServiceConfig) source.get();
                return new ConfigModule(serviceConfig);

            case 4:
                DisplayEventSink displaySink = (DisplayEventSink) source.get();
                return new Adapter(displaySink, ServiceExecutors.directExecutor);

            default:
                TrackingClient trackingClient = (TrackingClient) source.get();
                return new TrackingModule(trackingClient);
        }
    }

}
