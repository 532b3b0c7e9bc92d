/*
 * A factory whose create gathers one value from each of its 21 sources and passes them, in field
 * order, to a new Component3. Most sources are providers whose create is called again on every
 * call, so each result reflects what those providers return at that moment. Config, JSON and
 * request info are instead read from fields of objects the sources hold, and each is checked for
 * null before the component is built.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class ComponentProvider3 implements Provider2 {
    public final MemoProvider contextProvider;
    public final MemoProvider configProvider;
    public final FactoryHolder jsonSource;
    public final DelegatingSupplier requestSource;
    public final FactoryHolder videoSource;
    public final MemoProvider requestContextProvider;
    public final EventProvider notifierProvider;
    public final EventProvider viewMonitorProvider;
    public final EventProvider runnerProvider;
    public final ClockHolder2 timeSourceHolder;
    public final MemoProvider versionInfoProvider;
    public final MemoProvider requestOptionsProvider;
    public final EventProvider mediaStateProvider;
    public final EventProvider workQueueProvider;
    public final MemoProvider runtimeConfigProvider;
    public final EventProvider loadListenerProvider;
    public final MemoProvider sessionStoreProvider;
    public final MemoProvider eventLoggerProvider;
    public final MemoProvider scaleProvider;
    public final EventProvider motionEventProvider;
    public final MemoProvider trackerStateProvider;

    /**
     * Several parameters are narrower types than their fields: configProvider is a ResourceLoader,
     * versionInfoProvider a TimeSourceProvider and requestOptionsProvider a SignalsHolder. create
     * casts those fields back to these types.
     */
    public ComponentProvider3(final EventProvider contextProvider, final ResourceLoader configProvider, final FactoryHolder jsonSource, final DelegatingSupplier requestSource, final FactoryHolder videoSource, final EventProvider requestContextProvider, final EventProvider notifierProvider, final EventProvider viewMonitorProvider, final EventProvider runnerProvider, final ClockHolder2 timeSourceHolder, final TimeSourceProvider versionInfoProvider, final SignalsHolder requestOptionsProvider, final EventProvider mediaStateProvider, final EventProvider workQueueProvider, final EventProvider runtimeConfigProvider, final EventProvider loadListenerProvider, final EventProvider sessionStoreProvider, final EventProvider eventLoggerProvider, final EventProvider scaleProvider, final EventProvider motionEventProvider, final EventProvider trackerStateProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.jsonSource = jsonSource;
        this.requestSource = requestSource;
        this.videoSource = videoSource;
        this.requestContextProvider = requestContextProvider;
        this.notifierProvider = notifierProvider;
        this.viewMonitorProvider = viewMonitorProvider;
        this.runnerProvider = runnerProvider;
        this.timeSourceHolder = timeSourceHolder;
        this.versionInfoProvider = versionInfoProvider;
        this.requestOptionsProvider = requestOptionsProvider;
        this.mediaStateProvider = mediaStateProvider;
        this.workQueueProvider = workQueueProvider;
        this.runtimeConfigProvider = runtimeConfigProvider;
        this.loadListenerProvider = loadListenerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.scaleProvider = scaleProvider;
        this.motionEventProvider = motionEventProvider;
        this.trackerStateProvider = trackerStateProvider;
    }

    @Override
    public final Object create() {
        // Sources are asked in field order, so an exception from any of them stops the call before
        // Component3 is constructed.
        Context context = (Context) this.contextProvider.create();
        ServiceConfig config = (ServiceConfig) ((ResourceLoader) this.configProvider).module.config;
        Checks.checkNotNull(config);
        // jsonSource.source and requestSource.argument must both be RequestCallback objects. The
        // first supplies json and the second supplies request.
        JSONObject json = (JSONObject) ((RequestCallback) this.jsonSource.source).json;
        Checks.checkNotNull(json);
        RequestInfo requestInfo = (RequestInfo) ((RequestCallback) requestSource.argument).request;
        Checks.checkNotNull(requestInfo);
        // videoSource and timeSourceHolder are read with get rather than create.
        AdVideoHolder videoHolder = videoSource.get();
        RequestContext2 requestContext = (RequestContext2) this.requestContextProvider.create();
        OneShotNotifier notifier = (OneShotNotifier) notifierProvider.create();
        ViewMonitor viewMonitor = (ViewMonitor) viewMonitorProvider.create();
        ActionRunner runner = (ActionRunner) this.runnerProvider.create();
        TimeSource timeSource = timeSourceHolder.get();
        VersionInfo versionInfo = ((TimeSourceProvider) versionInfoProvider).get();
        AdRequestOptions requestOptions = ((SignalsHolder) requestOptionsProvider).get();
        MediaState mediaState = (MediaState) mediaStateProvider.create();
        WorkQueue workQueue = (WorkQueue) workQueueProvider.create();
        RuntimeConfig runtimeConfig = (RuntimeConfig) runtimeConfigProvider.create();
        LoadListener loadListener = (LoadListener) loadListenerProvider.create();
        SessionStore sessionStore = (SessionStore) sessionStoreProvider.create();
        EventLogger eventLogger = (EventLogger) this.eventLoggerProvider.create();
        Scale scale = (Scale) scaleProvider.create();
        MotionEventHolder motionEventHolder = (MotionEventHolder) this.motionEventProvider.create();
        TrackerState trackerState = (TrackerState) trackerStateProvider.create();
        // The argument order must match Component3's constructor parameter order.
        return new Component3(context, config, json, requestInfo, videoHolder, requestContext, notifier, viewMonitor, runner, timeSource, versionInfo, requestOptions, mediaState, workQueue, runtimeConfig, loadListener, sessionStore, eventLogger, scale, motionEventHolder, trackerState);
    }
}
