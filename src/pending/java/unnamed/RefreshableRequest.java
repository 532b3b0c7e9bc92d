/*
 * Passes all of its arguments to StubCallbacks and also keeps the RefreshConfig itself. Each
 * refresh builds a new Gf2mMath(27) and hands it to that config's apply.
 */
package unnamed;

public final class RefreshableRequest extends StubCallbacks {
    public final RefreshConfig config;

    public RefreshableRequest(ServiceFactory serviceFactory, SessionFactory sessionFactory, BaseActivity baseActivity, ReleaseHandle releaseHandle, ChainRun chainRun, ListenerSet listenerSet, ErrorHandler errorHandler, MetricsSink metricsSink, RefreshConfig config, TimeoutRequest timeoutRequest) {
        super(serviceFactory, sessionFactory, baseActivity, releaseHandle, chainRun, listenerSet, errorHandler, metricsSink, config, timeoutRequest);
        this.config = config;
    }

    @Override
    public final void refresh() {
        // Constructed anew on each refresh call and never stored in a field here.
        Gf2mMath math = new Gf2mMath(27);
        this.config.apply(math);
    }
}
