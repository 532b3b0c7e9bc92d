/*
 * Builds the provider graph for loading a native ad, joining app-wide providers from AppComponent
 * with per-request providers from AdRequestComponent and the native-ad, session-request and
 * logging modules. Each factory is created only after the providers it takes, and listeners are
 * grouped per event kind (click, event, impression, load, metadata, video, close, lifecycle, open,
 * reward, render) into ListProvider3 instances that feed further factories. Those emitters, a
 * NativeAdRequestFactory, a load flow and a pipeline converge into four public outputs:
 * adRequestSink, adSignalSink, adSessionFactory and appEventSink. One cycle exists, because the
 * pipeline takes bindings that take adComponents, so adComponents starts empty and is given the
 * pipeline at the end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NativeAdLoaderFactory extends ComponentBase
{
    public final AdRequestComponent adContext;
    public final SessionRequestModule  sessionRequest;
    public final LoggingModule  logger;
    /**
     * Created empty partway through the constructor and handed to four bindings and adRequestSink
     * before it is pointed at the pipeline, so it is incomplete until construction finishes.
     */
    public final DelegateProvider  adComponents;

    /**
     * These four fields are the graph's outputs; apart from adComponents, every other node stays
     * local and is reachable only through them.
     */
    public final CachedProvider adRequestSink;
    public final CachedProvider adSignalSink;
    public final CachedProvider adSessionFactory;
    public final CachedProvider appEventSink;

    public NativeAdLoaderFactory(AppComponent appComponent, AdRequestComponent adContext, NativeAdModule nativeAdModule, SessionRequestModule sessionRequest, LoggingModule logger)
    {
        super(12);
        this.adContext = adContext;
        this.sessionRequest = sessionRequest;
        this.logger = logger;
        // The app's config provider is wrapped into settings, which is shared by dualBinding and
        // loaderState.
        CachedProvider sharedConfig = appComponent.configProvider;
        CachedProvider settings = CachedProvider.of(new SettingsFactory(sharedConfig, 1));
        // This single native-ad binding is passed to many factories below (request config,
        // renderer settings, assembler, tracker, template, renderer, request, signal sinks), so
        // they all share one instance.
        ModuleBindingFactory nativeAdBinding = new ModuleBindingFactory(2, nativeAdModule);
        ListenerBindingFactory loggerBinding = new ListenerBindingFactory(3, logger);
        // The native-ad binding and the logger binding are paired here; wrappedBinding and
        // requestBinding layer on top of this pair.
        CachedProvider pairedBinding = CachedProvider.of(new PairedBindingFactory(nativeAdBinding, loggerBinding, 3));
        ProviderWrapperFactory wrappedBinding = new ProviderWrapperFactory(pairedBinding, 4);
        // requestBinding feeds timedBinding plus the click, load and render state listeners, so
        // all of them go through the same request binding.
        CachedProvider requestBinding = CachedProvider.of(new RequestBindingFactory(1, wrappedBinding));
        ClockProvider clock = appComponent.clockProvider;
        StaticProvider timeSource = StaticProviders.timeSource;
        // The same static timeSource is later handed to the tracker.
        CachedProvider timedBinding = CachedProvider.of(new TimedBindingFactory(clock, requestBinding, timeSource, 0));
        ContextProvider context = appComponent.contextProvider;
        CachedProvider contextBinding = CachedProvider.of(new ContextBindingFactory(context, timedBinding, 0));
        CachedProvider dualBinding = CachedProvider.of(new DualBindingFactory(timedBinding, settings, 1));
        CachedProvider backgroundExecutor = appComponent.backgroundExecutorProvider;
        CachedProvider scheduledExecutor = appComponent.scheduledExecutorProvider;
        // One loader state is shared by the click state listener, the load state listener, the
        // render state binding and nativeAdRequest.
        CachedProvider loaderState = CachedProvider.of(new AdLoaderStateFactory(settings, contextBinding, backgroundExecutor, dualBinding, scheduledExecutor));
        CachedProvider stateListener = CachedProvider.of(new StateListenerFactory(loaderState, requestBinding, 1));
        CachedProvider adRequest = adContext.adRequestProvider;
        CachedProvider requestConfig = CachedProvider.of(new RequestConfigFactory(adRequest, nativeAdBinding));
        CachedProvider configListener = CachedProvider.of(new ConfigListenerFactory(requestConfig, 2));
        int clickSetSize = ListProvider3.sizeMarker;
        // Each listener group below follows one pattern. Single listeners go in the first list and
        // listener sets in the second, and ListProvider3 merges them. The initial capacities
        // match the adds, here 1 listener and 3 sets.
        List clickListeners = new ArrayList<>(1);
        // Click group: 1 listener (configListener) and 3 sets, two from adContext plus
        // stateListener.
        List clickListenerSets = new ArrayList<>(3);
        clickListenerSets.add(adContext.clickListenerSets);
        clickListenerSets.add(adContext.requestClickListenerSets);
        clickListenerSets.add(stateListener);
        clickListeners.add(configListener);
        ListProvider3 clickListenerSet = new ListProvider3(clickListeners, clickListenerSets);
        CachedProvider clickEmitter = CachedProvider.of(new ListenerBindingFactory(1, clickListenerSet));
        // listenerPairs and listenerExecutor are paired per group in the event, impression, load,
        // metadata, close, open and shown pair factories, and the renderer also takes
        // listenerPairs.
        CachedProvider listenerPairs = CachedProvider.of(SharedFactories.listenerPairs);
        CachedProvider listenerExecutor = appComponent.backgroundExecutorProvider;
        CachedProvider eventListenerPair = CachedProvider.of(new EventListenerPairFactory(listenerPairs, listenerExecutor, 0));
        NativeContextFactory nativeContext = new NativeContextFactory(3, nativeAdModule);
        NativeConfigFactory nativeConfig = new NativeConfigFactory(3, nativeAdModule);
        ContextProvider appContext = appComponent.contextProvider;
        CachedProvider contextDependent = CachedProvider.of(new ContextDependentFactory(8, appContext));
        CachedProvider deviceProperties = CachedProvider.of(BuiltInFactories.deviceProperties);
        VersionInfoProvider versionInfo = appComponent.versionInfoProvider;
        CachedProvider packageInfo = appComponent.packageInfoProvider;
        CachedProvider lightweightExecutor = appComponent.lightweightExecutorProvider;
        // environment is reused by the renderer settings and by adSignalSink, adSessionFactory and
        // appEventSink.
        CachedProvider environment = CachedProvider.of(new EnvironmentFactory(appContext, versionInfo, contextDependent, deviceProperties, packageInfo, lightweightExecutor));
        CachedProvider adConfig = appComponent.adConfigProvider;
        CachedProvider sdkEnvironment = appComponent.sdkEnvironmentProvider;
        CachedProvider requestExecutor = adContext.requestExecutorProvider;
        CachedProvider rendererSettings = CachedProvider.of(new RendererSettingsFactory(adConfig, sdkEnvironment, nativeAdBinding, nativeConfig, environment, requestExecutor));
        ConstantFactory constant = new ConstantFactory(3);
        FixedValueFactory fixedValue = new FixedValueFactory(1);
        CachedProvider assemblerExecutor = appComponent.backgroundExecutorProvider;
        CachedProvider adSize = adContext.adSizeProvider;
        CachedProvider eventLogger = appComponent.eventLoggerProvider;
        CachedProvider adUnit = adContext.adUnitProvider;
        CachedProvider assemblerRequestExecutor = adContext.requestExecutorProvider;
        AdFormatProvider adFormat = adContext.adFormatProvider;
        // The one assembler is wrapped six times to join the event, impression, load, video,
        // lifecycle and shown groups.
        CachedProvider assembler = CachedProvider.of(new NativeAdAssemblerFactory(appContext, assemblerExecutor, lightweightExecutor, nativeContext, nativeAdBinding, adSize, rendererSettings, constant, fixedValue, eventLogger, adUnit, assemblerRequestExecutor, adFormat));
        AssemblerEventFactory assemblerEvents = new AssemblerEventFactory(assembler, 0);
        AdapterManagerProvider adapterManager = appComponent.adapterManagerProvider;
        CachedProvider adapterBinding = CachedProvider.of(new AdapterBindingFactory(0, nativeAdBinding, adapterManager));
        ListenerWrapperFactory adapterEvents = new ListenerWrapperFactory(adapterBinding, 4);
        // Event group: 4 listeners (adContext's listener, the pair, the assembler and adapter
        // wrappers) and 2 sets from adContext.
        List eventListeners = new ArrayList<>(4);
        List eventListenerSets = new ArrayList<>(2);
        eventListeners.add(adContext.eventListener);
        eventListenerSets.add(adContext.eventListenerSets);
        eventListenerSets.add(adContext.requestEventListenerSets);
        eventListeners.add(eventListenerPair);
        eventListeners.add(assemblerEvents);
        eventListeners.add(adapterEvents);
        ListProvider3 eventListenerSet = new ListProvider3(eventListeners, eventListenerSets);
        CachedProvider eventEmitter = CachedProvider.of(new EventEmitterFactory(1, eventListenerSet));
        ContextProvider trackerContext = appComponent.contextProvider;
        CachedProvider sessionId = appComponent.sessionIdProvider;
        CachedProvider signals = appComponent.signalsProvider;
        CachedProvider deviceInfo = appComponent.deviceInfoProvider;
        // The tracker is shared by trackerListener (impressions), trackerLoadListener (loads),
        // trackerEvents and trackerWrapper.
        CachedProvider tracker = CachedProvider.of(new TrackerFactory(trackerContext, sessionId, signals, nativeContext, nativeAdBinding, deviceInfo, timeSource));
        CachedProvider trackerListener = CachedProvider.of(new TrackerListenerFactory(tracker, 1));
        CachedProvider impressionPair = CachedProvider.of(new ImpressionPairFactory(listenerPairs, listenerExecutor, 2));
        CachedProvider trackingService = appComponent.trackerProvider;
        RequestContextProvider requestContext = adContext.requestContextProvider;
        CachedProvider trackingBinding = CachedProvider.of(new TrackingBindingFactory(trackingService, requestContext, 1));
        CachedProvider trackingListener = CachedProvider.of(new TrackingListenerFactory(trackingBinding, 1));
        AssemblerListenerFactory assemblerImpressions = new AssemblerListenerFactory(assembler, 1);
        // Impression group: the adds interleave, but the totals are 5 listeners (two from
        // adContext, tracker, pair, assembler) and 3 sets (two from adContext plus
        // trackingListener).
        List impressionListeners = new ArrayList<>(5);
        List impressionListenerSets = new ArrayList<>(3);
        impressionListeners.add(adContext.impressionListener);
        impressionListeners.add(adContext.requestImpressionListener);
        impressionListenerSets.add(adContext.impressionListenerSets);
        impressionListenerSets.add(adContext.requestImpressionListenerSets);
        impressionListeners.add(trackerListener);
        impressionListeners.add(impressionPair);
        impressionListenerSets.add(trackingListener);
        impressionListeners.add(assemblerImpressions);
        ListProvider3 impressionListenerSet = new ListProvider3(impressionListeners, impressionListenerSets);
        CachedProvider impressionEmitter = CachedProvider.of(new ImpressionEmitterFactory(impressionListenerSet, 0));
        CachedProvider loadStateListener = CachedProvider.of(new LoadStateListenerFactory(loaderState, requestBinding, 0));
        CachedProvider trackerLoadListener = CachedProvider.of(new TrackerBindingFactory(tracker, 0));
        CachedProvider loadPair = CachedProvider.of(new ExecutorPairFactory(listenerPairs, listenerExecutor));
        CachedProvider metadataPair = CachedProvider.of(new DualBindingFactory(listenerPairs, listenerExecutor, 2));
        CachedProvider metadataHolder = CachedProvider.of(CommonFactories.metadataHolder);
        AssemblerListenerFactory metadataHolderListener = new AssemblerListenerFactory(metadataHolder, 2);
        List metadataListeners = new ArrayList<>(2);
        List metadataListenerSets = new ArrayList<>(1);
        metadataListenerSets.add(adContext.metadataListenerSets);
        metadataListeners.add(metadataPair);
        metadataListeners.add(metadataHolderListener);
        ListProvider3 metadataListenerSet = new ListProvider3(metadataListeners, metadataListenerSets);
        // The metadata emitter pairs the metadata listener set with the native-ad binding, and the
        // next line wraps it so it becomes one of the load listeners.
        CachedProvider metadataEmitter = CachedProvider.of(new PairedBindingFactory(metadataListenerSet, nativeAdBinding, 1));
        MetadataListenerFactory metadataLoadListener = new MetadataListenerFactory(metadataEmitter, 1);
        AssemblerLoadListenerFactory assemblerLoadListener = new AssemblerLoadListenerFactory(assembler, 1);
        // sessionBinding wraps the session-request module and is passed to the session, the
        // request, the session factory, the load flow, the delegate bindings, adRequestSink and
        // the pipeline.
        ListenerBindingFactory sessionBinding = new ListenerBindingFactory(4, sessionRequest);
        CachedProvider session = CachedProvider.of(new SessionBindingFactory(sessionBinding, wrappedBinding, listenerExecutor));
        TrackerBindingFactory sessionLoadListener = new TrackerBindingFactory(session, 2);
        // Load group: 7 listeners (two from adContext, tracker, pair, metadata, assembler,
        // session) and 3 sets (two from adContext plus loadStateListener).
        List loadListeners = new ArrayList<>(7);
        List loadListenerSets = new ArrayList<>(3);
        loadListeners.add(adContext.loadListener);
        loadListeners.add(adContext.requestLoadListener);
        loadListenerSets.add(adContext.loadListenerSets);
        loadListenerSets.add(adContext.requestLoadListenerSets);
        loadListenerSets.add(loadStateListener);
        loadListeners.add(trackerLoadListener);
        loadListeners.add(loadPair);
        loadListeners.add(metadataLoadListener);
        loadListeners.add(assemblerLoadListener);
        loadListeners.add(sessionLoadListener);
        ListProvider3 loadListenerSet = new ListProvider3(loadListeners, loadListenerSets);
        // loadEmitter, impressionEmitter and closeEmitter all go into nativeAdRequest.
        CachedProvider loadEmitter = CachedProvider.of(new LoadEmitterFactory(2, loadListenerSet));
        AssemblerBindingFactory assemblerVideoListener = new AssemblerBindingFactory(assembler, 2);
        List videoListeners = new ArrayList<>(1);
        List videoListenerSets = new ArrayList<>(1);
        videoListenerSets.add(adContext.videoListenerSets);
        videoListeners.add(assemblerVideoListener);
        ListProvider3 videoListenerSet = new ListProvider3(videoListeners, videoListenerSets);
        CachedProvider videoEmitter = CachedProvider.of(new LoggerBindingFactory(2, videoListenerSet));
        CachedProvider appEventConfig = appComponent.adConfigProvider;
        CachedProvider appEventPair = CachedProvider.of(new ConfigPairFactory(nativeAdBinding, appEventConfig, 2));
        ListenerWrapperFactory appEventListener = new ListenerWrapperFactory(appEventPair, 2);
        List appEventListeners = new ArrayList<>(1);
        new ArrayList<>(1).add(adContext.appEventListenerSets);
        appEventListeners.add(appEventListener);
        int appEventSetSize = ListProvider3.sizeMarker;
        CachedProvider closePair = CachedProvider.of(new ClosePairFactory(listenerPairs, listenerExecutor, 0));
        List closeListeners = new ArrayList<>(1);
        List closeListenerSets = new ArrayList<>(1);
        closeListenerSets.add(adContext.closeListenerSets);
        closeListeners.add(closePair);
        ListProvider3 closeListenerSet = new ListProvider3(closeListeners, closeListenerSets);
        CachedProvider closeEmitter = CachedProvider.of(new SetEmitterFactory(closeListenerSet, 3));
        CachedProvider requestLifecycleBinding = CachedProvider.of(new RequestListenerFactory(requestConfig, 0));
        ProviderWrapperFactory assemblerLifecycleListener = new ProviderWrapperFactory(assembler, 1);
        // Lifecycle group: 7 listeners (five from adContext, the request binding, the assembler
        // wrapper) and 4 sets from adContext.
        List lifecycleListeners = new ArrayList<>(7);
        List lifecycleListenerSets = new ArrayList<>(4);
        lifecycleListeners.add(adContext.lifecycleListener);
        lifecycleListenerSets.add(adContext.lifecycleListenerSets);
        lifecycleListeners.add(adContext.requestLifecycleListener);
        lifecycleListeners.add(adContext.mediationLifecycleListener);
        lifecycleListenerSets.add(adContext.requestLifecycleListenerSets);
        lifecycleListenerSets.add(adContext.mediationLifecycleListenerSets);
        lifecycleListenerSets.add(adContext.rendererLifecycleListenerSets);
        lifecycleListeners.add(adContext.rendererLifecycleListener);
        lifecycleListeners.add(adContext.adapterLifecycleListener);
        lifecycleListeners.add(requestLifecycleBinding);
        lifecycleListeners.add(assemblerLifecycleListener);
        ListProvider3 lifecycleListenerSet = new ListProvider3(lifecycleListeners, lifecycleListenerSets);
        // lifecycleEmitter, clickEmitter and videoEmitter are all consumed by the renderer.
        CachedProvider lifecycleEmitter = CachedProvider.of(new ModuleBindingFactory(3, lifecycleListenerSet));
        CachedProvider eventBinding = CachedProvider.of(new EventBindingFactory(eventEmitter, 0));
        // The open group gets a wrapper around an event binding built on eventEmitter, so open
        // notifications are routed into the event emitter.
        ProviderWrapperFactory eventOpenListener = new ProviderWrapperFactory(eventBinding, 2);
        CachedProvider openPair = CachedProvider.of(new OpenPairFactory(listenerPairs, listenerExecutor, 0));
        List openListeners = new ArrayList<>(2);
        List openListenerSets = new ArrayList<>(1);
        openListenerSets.add(adContext.openListenerSets);
        openListeners.add(eventOpenListener);
        openListeners.add(openPair);
        ListProvider3 openListenerSet = new ListProvider3(openListeners, openListenerSets);
        CachedProvider openEmitter = CachedProvider.of(new OpenEmitterFactory(2, openListenerSet));
        List shownListeners = Collections.EMPTY_LIST;
        new ArrayList<>(1).add(adContext.shownListenerSets);
        int shownSetSize = ListProvider3.sizeMarker;
        CachedProvider trackerEvents = CachedProvider.of(new TrackerEventFactory(tracker, 2));
        List trackerEventListeners = new ArrayList<>(1);
        List trackerEventListenerSets = Collections.EMPTY_LIST;
        trackerEventListeners.add(trackerEvents);
        int trackerSetSize = ListProvider3.sizeMarker;
        CachedProvider shownPair = CachedProvider.of(new ShownPairFactory(listenerPairs, listenerExecutor, 0));
        AssemblerShownFactory assemblerShown = new AssemblerShownFactory(assembler, 2);
        List reportListeners = new ArrayList<>(2);
        new ArrayList<>(1).add(adContext.reportListenerSets);
        reportListeners.add(shownPair);
        reportListeners.add(assemblerShown);
        int reportSetSize = ListProvider3.sizeMarker;
        CachedProvider trackerWrapper = CachedProvider.of(new ListenerWrapperFactory(tracker, 3));
        List trackerWrapperListeners = new ArrayList<>(1);
        List trackerWrapperListenerSets = Collections.EMPTY_LIST;
        trackerWrapperListeners.add(trackerWrapper);
        int trackerWrapperSetSize = ListProvider3.sizeMarker;
        NativeOptionsFactory nativeOptions = new NativeOptionsFactory(3, nativeAdModule);
        CachedProvider nativeTemplate = adContext.nativeTemplateProvider;
        CachedProvider publisherOptions = adContext.publisherOptionsProvider;
        // The template combines the native-ad binding, native options, the request's template,
        // native config and publisher options, and it is used only by the renderer.
        TemplateFactory template = new TemplateFactory(nativeAdBinding, nativeOptions, nativeTemplate, nativeConfig, publisherOptions);
        List rewardListeners = new ArrayList<>(1);
        List rewardListenerSets = new ArrayList<>(1);
        rewardListenerSets.add(adContext.rewardListenerSets);
        rewardListeners.add(adContext.rewardListener);
        ListProvider3 rewardListenerSet = new ListProvider3(rewardListeners, rewardListenerSets);
        // Reward group: 1 listener and 1 set, both from adContext, and its emitter goes to the
        // renderer.
        SetEmitterFactory rewardEmitter = new SetEmitterFactory(rewardListenerSet, 1);
        NativeOptionsProvider nativeOptionsSource = adContext.nativeOptionsProvider;
        // The renderer is used only by the pipeline.
        NativeAdRendererFactory renderer = new NativeAdRendererFactory(nativeContext, nativeAdBinding, clickEmitter, lifecycleEmitter, nativeOptionsSource, template, listenerPairs, rewardEmitter, videoEmitter);
        LoggerBindingFactory loggerFactory = new LoggerBindingFactory(3, logger);
        CachedProvider loggerExecutor = appComponent.scheduledExecutorProvider;
        CachedProvider scheduledLogger = CachedProvider.of(new ScheduledLoggerFactory(loggerFactory, loggerExecutor, 2));
        CachedProvider renderStateBinding = CachedProvider.of(new PairedBindingFactory(loaderState, requestBinding, 0));
        // Collections.EMPTY_LIST is immutable, so the render group can hold only its 2 sets:
        // adContext's and renderStateBinding.
        List renderListeners = Collections.EMPTY_LIST;
        List renderListenerSets = new ArrayList<>(2);
        renderListenerSets.add(adContext.renderListenerSets);
        renderListenerSets.add(renderStateBinding);
        ListProvider3 renderListenerSet = new ListProvider3(renderListeners, renderListenerSets);
        CachedProvider renderRequest = adContext.adRequestProvider;
        // The render binding joins the ad request, the render listener set and the native-ad
        // binding, and it is used only by nativeAdRequest.
        CachedProvider renderBinding = CachedProvider.of(new RenderBindingFactory(renderRequest, renderListenerSet, nativeAdBinding, 0));
        CachedProvider loadRequest = adContext.adRequestProvider;
        ViewBinderProvider viewBinder = adContext.viewBinderProvider;
        CachedProvider requestEventLogger = appComponent.eventLoggerProvider;
        ClockProvider requestClock = appComponent.clockProvider;
        RequestContextProvider loadRequestContext = adContext.requestContextProvider;
        CachedProvider requestScheduledExecutor = appComponent.scheduledExecutorProvider;
        CachedProvider requestAdConfig = appComponent.adConfigProvider;
        CachedProvider loadRequestExecutor = adContext.requestExecutorProvider;
        CachedProvider cache = appComponent.cacheProvider;
        CachedProvider csi = appComponent.csiProvider;
        // nativeAdRequest gathers the request, view binder, loggers, session binding, load,
        // impression and close emitters, loader state, clocks, executors, cache and CSI; it is
        // used through its binding at 366 by the view loader and the pipeline.
        CachedProvider nativeAdRequest = CachedProvider.of(new NativeAdRequestFactory(loadRequest, viewBinder, loggerBinding, loggerFactory, sessionBinding, requestEventLogger, loadEmitter, impressionEmitter, closeEmitter, nativeAdBinding, requestClock, loadRequestContext, loaderState, scheduledLogger, requestScheduledExecutor, renderBinding,
                requestAdConfig, loadRequestExecutor, cache, deviceProperties, csi));
        AssemblerBindingFactory nativeAdRequestBinding = new AssemblerBindingFactory(nativeAdRequest, 4);
        CachedProvider clockSettings = CachedProvider.of(new SettingsFactory(requestClock, 2));
        CachedProvider flowExecutor = appComponent.backgroundExecutorProvider;
        // This single timeout is shared by the view loader and adSessionFactory.
        CachedProvider timeout = CachedProvider.of(new TimeoutFactory(clockSettings, flowExecutor, loadRequest, requestScheduledExecutor));
        CachedProvider view = adContext.viewProvider;
        ViewLoaderFactory viewLoader = new ViewLoaderFactory(view, loggerFactory, timeout, nativeAdRequestBinding);
        PairedBindingFactory viewLogger = new PairedBindingFactory(view, loggerFactory, 4);
        SessionFactory sessionFactory = new SessionFactory(sessionBinding, 0);
        // The session cache is shared by the load flow and the pipeline.
        CachedProvider sessionCache = CachedProvider.of(new SessionCacheFactory(sessionFactory, 0));
        VersionInfoProvider flowVersionInfo = appComponent.versionInfoProvider;
        RequestContextProvider flowRequestContext = adContext.requestContextProvider;
        NativeAdLoadFlowFactory loadFlow;
        // loadFlow and sharedLoadFlow are the same object, so adRequestSink and the pipeline use
        // one load flow.
        NativeAdLoadFlowFactory sharedLoadFlow = loadFlow = new NativeAdLoadFlowFactory(flowVersionInfo, flowRequestContext, wrappedBinding, sessionBinding, viewLoader, viewLogger, flowExecutor, sessionCache);
        // adComponents has to exist before the four bindings and adRequestSink below, because they
        // take it, yet it can get its delegate only after the pipeline that takes them is built.
        this.adComponents = new DelegateProvider();
        CachedProvider optionsRender = CachedProvider.of(new RenderBindingFactory(nativeOptions, this.adComponents, sessionBinding, 1));
        CachedProvider optionsBinding = CachedProvider.of(new OptionsBindingFactory(nativeOptions, this.adComponents, sessionBinding, 0));
        CachedProvider flowSignals = appComponent.signalsProvider;
        CachedProvider signalsBinding = CachedProvider.of(new SignalsBindingFactory(nativeOptions, this.adComponents, sessionBinding, flowSignals));
        CachedProvider delegateBinding = CachedProvider.of(new DelegateBindingFactory(this.adComponents, sessionBinding, 1));
        ContextProvider flowContext = appComponent.contextProvider;
        // Built before the pipeline because the pipeline takes it, while it reaches the pipeline
        // through adComponents.
        this.adRequestSink = CachedProvider.of(new AdRequestSinkFactory(flowContext, sessionBinding, loadFlow, this.adComponents));
        RequestContextProvider pipelineRequestContext = adContext.requestContextProvider;
        ExecutorPairFactory contextPair = new ExecutorPairFactory(2, flowContext, pipelineRequestContext);
        CachedProvider pipelineEventLogger = appComponent.eventLoggerProvider;
        CachedProvider adMetadata = appComponent.adMetadataProvider;
        CachedProvider pipeline = CachedProvider.of(new NativeAdPipelineFactory(renderer, flowExecutor, sessionBinding, nativeAdRequestBinding, sharedLoadFlow, wrappedBinding, viewBinder, optionsRender, optionsBinding, signalsBinding, delegateBinding, this.adRequestSink, contextPair, pipelineEventLogger, requestClock, flowContext, sessionCache,
                metadataHolder, adMetadata));
        // the delegate may only be assigned once
        if (this.adComponents.delegate != null) {
            StateChecks.fail();
            throw null;
        }
        // This closes the cycle: adComponents now points at the pipeline that optionsRender,
        // optionsBinding, signalsBinding, delegateBinding and adRequestSink were given through it.
        this.adComponents.delegate = pipeline;
        CachedProvider adapterResponse = adContext.adapterResponseProvider;
        CachedProvider responseInfo = adContext.responseInfoProvider;
        // adSignalSink is fed by the impression, event and open emitters, adapter response,
        // response info, native-ad binding, native config and environment.
        this.adSignalSink = CachedProvider.of(new AdSignalSinkFactory(impressionEmitter, eventEmitter, adapterResponse, openEmitter, responseInfo, nativeAdBinding, nativeConfig, environment));
        CachedProvider requestTimer = CachedProvider.of(new RequestTimerFactory(renderRequest, nativeAdBinding, 0));
        // adSessionFactory combines the listener executor, the shared timeout, a request timer and
        // environment.
        this.adSessionFactory = CachedProvider.of(new SessionSinkFactory(listenerExecutor, timeout, requestTimer, environment));
        CachedProvider appEventAdapterResponse = adContext.adapterResponseProvider;
        CachedProvider appEventSignals = appComponent.signalsProvider;
        CachedProvider appEventAdConfig = appComponent.adConfigProvider;
        CachedProvider appEventDeviceInfo = appComponent.deviceInfoProvider;
        // appEventSink takes the same first five inputs as adSignalSink (responseInfo reused, the
        // adapter response read again from the same provider) plus closeEmitter, signals, ad
        // config, device info and environment.
        appEventSink = CachedProvider.of(new AppEventSinkFactory(impressionEmitter, eventEmitter, appEventAdapterResponse, openEmitter, responseInfo, closeEmitter, appEventSignals, appEventAdConfig, appEventDeviceInfo, environment));
    }

}
