/*
 * Builds an ad-serving object graph in one constructor and exposes parts of it through overridden
 * getters. The constructor takes a ModuleDependencies parent, several modules and two option
 * objects that may be null. It turns the parent's fields and static getters into factories, wraps
 * many of them with EventProvider.memoize, and stores some in public final fields. Smaller
 * factories are grouped into ListProvider3 sets and MapProvider maps, which feed larger ones such
 * as SignalCollector, PackageContextProvider and RendererHostFactory. The getters call get() on
 * stored providers or read module fields at call time, and createRequest builds an
 * AdRequestComponent from the same parent and this component.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Every field is final: component is set at its declaration and all others are set exactly once in
 * the constructor, so each local or field must be built before any later factory that takes it as
 * an argument.
 */
public final class AdsComponent extends AdsComponentBase
{
    /**
     * Refers to this same instance and is what createRequest passes to each AdRequestComponent, so
     * a request component reaches back to the object that created it.
     */
    public final AdsComponent component = this;
    /**
     * Parent holder whose fields and static ModuleDependencies getters supply nearly every outside
     * provider used in the constructor; it is also handed unchanged to each AdRequestComponent
     * made by createRequest.
     */
    public final ModuleDependencies parent;
    /**
     * Kept so getContextMarker can read its networkFactory when called; during construction it
     * also seeds SignalsHolder, cookieProvider, configSwitch, configProvider and several small
     * factories.
     */
    public final AdRequestModule configModule;
    /**
     * Backs getSettings and is the shared input for many of the small factories built at the end
     * of the constructor, as well as the observer collection and settingsClock.
     */
    public final SetHolder setHolder;
    /**
     * Created from configModule before anything else that needs it, because flagProvider,
     * adRequestProvider and dozens of later factories take it as an argument.
     */
    public final SignalsHolder signalsHolder;
    /**
     * Memoize-wrapped logger provider; getBannerView casts its get() result, and the same instance
     * also goes to ServiceFactory3, SignalCollector, ReportFactory, ServiceComponentProvider and
     * NetworkAdapterFactory.
     */
    public final EventProvider eventLoggerProvider;
    public final EventProvider flagProvider;
    public final EventProvider adRequestProvider;
    public final ServiceFactory3 serviceFactory;
    /**
     * Built once from the parent's context and shared by taskProvider and PackageContextProvider,
     * so both receive the same tracker instance.
     */
    public final ScopeTracker scopeTracker;
    public final EventProvider instanceProvider;
    public final EventProvider taskProvider;
    public final EventProvider signalsProvider;
    public final EventProvider rendererProvider;
    public final EventProvider requestorProvider;
    public final EventProvider listenerProvider;
    public final EventProvider consentProvider;
    public final ProviderWrapper consentWrapper;
    public final EventProvider rendererDefaultsProvider;
    public final DependencyProvider dependencyProvider;
    public final EventProvider delegateProvider;
    public final EventProvider cookieProvider;
    public final InstanceBinding privacyConsentProvider;
    public final EventProvider configProvider;
    public final EventProvider adLoaderProvider;
    /**
     * Provider behind getViewState; it combines setHolder with the seven-member observer set
     * assembled before it.
     */
    public final EventProvider observerCollectionProvider;
    public final EventProvider interstitialRendererProvider;
    public final EventProvider reportingProvider;
    /**
     * Provider behind getRendererSet; it is assigned after every input of RendererHostFactory has
     * been built, so it is one of the last memoize-wrapped providers set up.
     */
    public final EventProvider rendererHostProvider;
    public final SourceFactory sourceFactory;
    public final ProviderFactory2 defaultsFactory;
    public final NavigationFactory navigationFactory;
    public final ViewBinder viewBinder;
    public final ComponentHolder delegateFactory;
    public final PermissionChecker permissionChecker;
    public final CookieManager2 cookieManager;
    public final EventProvider sessionProvider;
    public final RequestFactory3 requestFactory;
    public final PolicyFactory policyFactory;
    public final ObserverFactory observerFactory;
    public final ThreadFactory2 threadFactory;
    public final EventProvider sessionStateProvider;
    public final ConfigFactory configFactory;
    public final ComponentHolder componentHolder;
    public final SettingsHolder settingsHolder;
    public final StateFactory stateFactory;
    public final ClockFactory clockFactory;
    public final EventProvider optionSetProvider;
    public final EventProvider archiveProvider;
    public final EventProvider sessionConfigProvider;
    public final EventProvider loaderStateProvider;
    public final FlagProvider flagFactory;
    public final IndexedSupplier indexedSupplier;
    public final StateFactory settingsStateFactory;
    public final EventProvider localeProvider;
    public final EventProvider interstitialProvider;
    public final EventProvider lifecycleSetProvider;
    public final SwitchingProvider switchingFactory;
    public final EmptySetSupplier emptySetSupplier;
    public final ProducerSupplier producerSupplier;
    public final EventProvider topicsSetProvider;
    public final ProviderFactory2 fallbackFactory;
    public final ConstantFactory fixedFactory;

    /**
     * requestOptions and rendererOptions may be null: each is wrapped with
     * OptionalValue.ofNullable before any factory sees it. miscUtil reaches only flagFactory, and
     * loaderModule reaches only the loader provider.
     */
    public AdsComponent(ModuleDependencies parent, MiscUtil miscUtil, SetHolder setHolder, AdRequestModule configModule, LoaderModule loaderModule, RequestOptions requestOptions, RendererOptions rendererOptions)
    {
        this.parent = parent;
        this.configModule = configModule;
        this.setHolder = setHolder;
        this.signalsHolder = new SignalsHolder(configModule);
        EventProvider loggerSource = parent.loggerSource;
        // flagProvider below is built after this and reads signalsHolder through the local
        // signals, so reordering these first steps would pass a null field to the factories.
        this.eventLoggerProvider = EventProvider.memoize(new SourceFactory(loggerSource, 3));
        SignalsHolder signals = this.signalsHolder;
        this.flagProvider = EventProvider.memoize(new FlagProvider(signals, 4));
        ContextProvider2 context = parent.contextProvider;
        MemoProvider repository = parent.repositoryProvider;
        DispatchModule dispatch = parent.dispatchModule;
        // Static value read once and reused under the aliases adType and adTypeRef by
        // ServiceFactory3, RequestBuilderFactory, ServiceProvider2, the one-element ad type set
        // and RequestAssembler.
        AppOpenAdType adType = SharedUtils.sharedLock;
        EventProvider prefs = parent.prefsProvider;
        // Depends on flagProvider and signals, so it has to follow them; it feeds ServiceFactory3,
        // loaderState, switchSignal, FirstPartyRendererFactory and ServiceComponentProvider.
        this.adRequestProvider = EventProvider.memoize(new RequestBuilderFactory(context, repository, dispatch, signals, this.flagProvider, adType, prefs));
        OptionalValue lifecycle = parent.lifecycleOwner;
        TimeSourceProvider timeSource = parent.timeSourceProvider;
        EventProvider executor = parent.backgroundExecutor;
        // Stored without memoize and used only once, as the first argument of RendererHostFactory.
        this.serviceFactory = new ServiceFactory3(lifecycle, context, timeSource, signals, adType, this.eventLoggerProvider, this.adRequestProvider, executor);
        this.scopeTracker = new ScopeTracker(context);
        this.instanceProvider = EventProvider.memoize(TimeDefaults.source);
        AppOpenEventSource eventSource = NetworkUtils2.eventSource;
        // Shares scopeTracker and instanceProvider with PackageContextProvider further down, and
        // also feeds requestorProvider, optionsTask and the first-party renderer binding.
        this.taskProvider = EventProvider.memoize(new ProviderBackedTask(context, this.scopeTracker, timeSource, eventSource, this.instanceProvider));
        this.signalsProvider = EventProvider.memoize(NetworkUtils2.signalsSource);
        this.rendererProvider = EventProvider.memoize(BitOps.rendererSource);
        // Capacity 2 matches the two keyed entries, SIGNALS and RENDERER, that the following lines
        // put in.
        LinkedHashMap map = MapUtils.newLinkedHashMap(2);
        EventProvider signalsBinding = this.signalsProvider;
        // Each provider is checked with Checks.checkNotNull before being put into the map, so a
        // missing provider fails here and not later when the map is read.
        Checks.checkNotNull(signalsBinding, "provider");
        map.put(ComponentKind.SIGNALS, signalsBinding);
        EventProvider rendererBinding = this.rendererProvider;
        Checks.checkNotNull(rendererBinding, "provider");
        map.put(ComponentKind.RENDERER, rendererBinding);
        MapProvider kindMap = new MapProvider(map);
        RequestorFactory requestor = new RequestorFactory(this.taskProvider, kindMap);
        // Combines taskProvider with the two-entry kind map, and this memoized result is
        // contributed to the request set through addAll.
        this.requestorProvider = EventProvider.memoize(new SwitchFactory(2, requestor));
        // Every ListProvider3.builder call in this constructor takes the number of add calls first
        // and the number of addAll calls second. Here 2 and 0 match the two defaults added below.
        // The request set further on uses builder(2, 2) because it gets two adds and two addAlls.
        // Keep both counts in step with the calls that follow.
        HexCodec listenerSet = ListProvider3.builder(2, 0);
        listenerSet.add(ListenerDefaults.primary);
        listenerSet.add(MeasurementDefaults.primary);
        ListProvider3 listeners = listenerSet.build();
        EventProvider retryExecutor = parent.retryExecutor;
        // Memoized but kept only in a local, so this listener bundle is reachable from outside
        // only through listenerProvider.
        EventProvider listenerBinding = EventProvider.memoize(new ZoneServiceBundle(this.adRequestProvider, listeners, retryExecutor, 1));
        this.listenerProvider = EventProvider.memoize(new ListenerFactory(listenerBinding, 5));
        EventProvider filterSource = parent.filterSource;
        this.consentProvider = EventProvider.memoize(new CompositeFactory(filterSource, lifecycle, 2));
        // Wraps consentProvider so it can be contributed to the request set through addAll, while
        // consentProvider itself still feeds consentBinding, consentOptions and the consentRef
        // factories at the end.
        this.consentWrapper = new ProviderWrapper(this.consentProvider, 0);
        this.rendererDefaultsProvider = EventProvider.memoize(BitOps.rendererDefaults);
        RequestFactory3 contextRequests = new RequestFactory3(context, 2);
        EventProvider cpuExecutor = parent.cpuExecutor;
        this.dependencyProvider = new DependencyProvider(contextRequests, cpuExecutor);
        ChannelModule channel = parent.channelModule;
        PairFactory dependencyPair = new PairFactory(this.dependencyProvider, channel, 2);
        ProviderFactory5 rendererPair = new ProviderFactory5(this.rendererDefaultsProvider, dependencyPair, 3);
        // Chains the renderer defaults, dependencyProvider and channel into one memoized delegate
        // that is added to the request set as its last element.
        this.delegateProvider = EventProvider.memoize(new ComponentHolder(6, rendererPair));
        HexCodec requestSet = ListProvider3.builder(2, 2);
        requestSet.addAll(this.requestorProvider);
        requestSet.add(this.listenerProvider);
        requestSet.addAll(this.consentWrapper);
        requestSet.add(this.delegateProvider);
        ListProvider3 requests = requestSet.build();
        SetWrapperFactory requestWrapper = new SetWrapperFactory(requests, 4);
        EventProvider backgroundExecutor = parent.backgroundExecutor;
        // Runs the four-element request set on the parent's background executor; the same object
        // later appears as requestBundleRef, requestBundleAlias, bundleAlias and hostBundle.
        EventProvider requestBundle = EventProvider.memoize(new ServiceBundle(backgroundExecutor, requestWrapper, 3));
        MeasurementModule measurement = parent.measurementModule;
        SwitchingProvider2 measurementNpa = new SwitchingProvider2(measurement, 0);
        EventProvider playerSource = parent.playerSource;
        InspectorFactory inspectorData = new InspectorFactory(playerSource, 1);
        LinkedHashMap actionMap = MapUtils.newLinkedHashMap(2);
        actionMap.put("setAppMeasurementNPA", measurementNpa);
        actionMap.put("setInspectorServerData", inspectorData);
        // Two-entry action map keyed by command strings; it is later paired with the nine-entry
        // command map in commandHandlers.
        MapProvider actions = new MapProvider(actionMap);
        ContextProvider2 contextRef = parent.contextProvider;
        this.cookieProvider = EventProvider.memoize(new RequestorFactory(configModule, contextRef, 1));
        ConfigProvider cookie = new ConfigProvider(this.cookieProvider, 0);
        EventProvider rendererSettings = parent.rendererSettings;
        FlagProvider renderInBrowser = new FlagProvider(rendererSettings, 0);
        EventProvider urlOptOut = EventProvider.memoize(new OptOutFactory(channel, 0));
        SettingFactory verticalOptOut = new SettingFactory(channel, 0);
        ConsentConfigFactory consentConfig = new ConsentConfigFactory(contextRef, 0);
        ConfigFactory inspectorGesture = new ConfigFactory(playerSource, 0);
        EventProvider cookieBinding = this.cookieProvider;
        SettingFactory testMode = new SettingFactory(playerSource, 1);
        // Bound with InstanceBindings.of, not memoize, and the same binding is both stored in the
        // field and entered under the privacy consent command key.
        privacyConsentProvider = InstanceBindings.of(ConsentDefaults.privacyConsent);
        InspectorFactory topicsSource = new InspectorFactory(contextRef, 3);
        ConsentFactory topics = new ConsentFactory(0, topicsSource);
        // Sized for nine entries to match the nine put calls below; keys are plain strings, so
        // adding a command means adding a put here and raising the count.
        MapProvider.Builder commands = MapProvider.builder(9);
        commands.put("setCookie", cookie);
        commands.put("setRenderInBrowser", renderInBrowser);
        commands.put("contentUrlOptedOutSetting", urlOptOut);
        commands.put("contentVerticalOptedOutSetting", verticalOptOut);
        commands.put("setAppMeasurementConsentConfig", consentConfig);
        commands.put("setInspectorGesture", inspectorGesture);
        commands.put("setTestMode", testMode);
        commands.put("setPrivacyPreservingApiConsent", privacyConsentProvider);
        commands.put("invokeGetTopicsApiWithRecordObservation", topics);
        MapProvider commandMap = commands.build();
        // Holds both command maps together and is passed only to RendererHostFactory.
        ProviderFactory5 commandHandlers = new ProviderFactory5(actions, commandMap, 0);
        EventProvider rendererConfig = parent.rendererConfig;
        EventProvider infoSource = parent.infoSource;
        EventProvider displaySource = parent.displaySource;
        RendererConfigFactory rendererConfigs = new RendererConfigFactory(rendererConfig, infoSource, displaySource);
        EventProvider flags = this.flagProvider;
        this.configProvider = EventProvider.memoize(new ServiceFactory7(configModule, flags, 3));
        EventProvider retryExecutorRef = parent.retryExecutor;
        EventProvider storage = parent.storageProvider;
        // Memoized loader shared by interstitialRendererProvider, RecursiveRendererFactory, the
        // deferred renderer and ServiceComponentProvider, so all four get the same wrapped
        // instance.
        EventProvider loader = EventProvider.memoize(new ProviderFactory7(loaderModule, retryExecutorRef, rendererConfigs, this.configProvider, storage));
        ContextProvider2 appContext = parent.contextProvider;
        DispatchModule dispatchRef = parent.dispatchModule;
        EventProvider dispatcher = EventProvider.memoize(new ProviderFactory5(appContext, dispatchRef, 5));
        CookieManager2 dispatchCookies = new CookieManager2(dispatcher, 3);
        OptionalValue requestOptionsValue = OptionalValue.ofNullable(requestOptions);
        // Built from the optional request options and taskProvider; it is reused under the aliases
        // optionsTaskRef and optionsTaskAlias for sessionCallback, optionsRequests, the switch set
        // and three fields near the end.
        EventProvider optionsTask = EventProvider.memoize(new ServiceFactory16(0, requestOptionsValue, this.taskProvider));
        EventProvider sessionCallback = EventProvider.memoize(new SessionCompleteCallback(optionsTask, 1));
        EventProvider configSwitch = EventProvider.memoize(new ConsentFactory(3, configModule));
        EventProvider requestBuilder = this.adRequestProvider;
        EventProvider repositoryRef = parent.repositoryProvider;
        EventProvider configBinding = this.configProvider;
        // Feeds loaderFlags, loaderInspector and loaderStateProvider, so those three share one
        // memoized loader state.
        EventProvider loaderState = EventProvider.memoize(new ServiceFactory6(requestBuilder, repositoryRef, configSwitch, 1));
        EventProvider loaderFlags = EventProvider.memoize(new ProviderFactory9(loaderState, 4));
        ConsentConfigFactory consentBinding = new ConsentConfigFactory(this.consentProvider, 1);
        ClockHolder2 settingsClock = new ClockHolder2(4, setHolder);
        SignalsHolder signalsRef = this.signalsHolder;
        // Locals declared without a value and set inside a later argument list, such as playerRef
        // here or requestBundleRef and cacheRef below, only alias an existing local and create no
        // new instance.
        EventProvider playerRef;
        // adLoaderProvider is assigned before loaderThread and loaderView read it through the
        // adLoader alias.
        this.adLoaderProvider = EventProvider.memoize(new ProviderTask(playerRef = playerSource, signalsRef, flags));
        ThreadFactory2 loaderThread = new ThreadFactory2(this.adLoaderProvider, 3);
        EventProvider adLoader = this.adLoaderProvider;
        EventProvider requestBundleRef;
        EventProvider cookieTask = EventProvider.memoize(new LoadTaskFactory(requestBundleRef = requestBundle, cookieBinding, 1));
        EventProvider reportingSource = parent.reportingSource;
        EventProvider queueProvider = parent.queueProvider;
        ReporterFactory reporter = new ReporterFactory(reportingSource, signalsRef, appContext, queueProvider);
        EventProvider executorRef;
        // executorRef aliases backgroundExecutor, and most of the signal factories built from here
        // down pair a source with this executor.
        ServiceFactory reporterSignal = new ServiceFactory(reporter, executorRef = backgroundExecutor, 4);
        FlagProvider contextFlags = new FlagProvider(appContext, 5);
        ServiceFactory flagSignal = new ServiceFactory(contextFlags, executorRef, 5);
        EventProvider keyValueSource = parent.keyValueSource;
        EventProvider sessionSource = parent.sessionSource;
        EventProvider extraSource = parent.extraSource;
        KeyValueFactory keyValues = new KeyValueFactory(keyValueSource, sessionSource, extraSource, 0);
        ExecutorBinding keyValueSignal = new ExecutorBinding(2, keyValues, executorRef);
        ConfigFactory contextConfig = new ConfigFactory(appContext, 4);
        ExecutorPair contextConfigSignal = new ExecutorPair(2, executorRef, contextConfig);
        CookieOptions cookieOptions = parent.cookieOptions;
        EventProvider cookieStore = parent.cookieStore;
        EventProvider signalCache = parent.signalCache;
        StorageFactory cookieSignal = new StorageFactory(cookieOptions, cookieStore, signalCache, 1);
        SignalLoader signalLoader = parent.signalLoader;
        EventProvider loaderCache = parent.loaderCache;
        LoaderTask loaderSignal = new LoaderTask(signalLoader, loaderCache, signalCache, executorRef);
        InstanceFactory instanceFactory = parent.instanceFactory;
        EventProvider instanceCache = parent.instanceCache;
        EventProvider cacheRef;
        // cacheRef aliases the parent's signalCache, which is shared by the cache-backed signals
        // such as loaderSignal, instanceSignal, paramsSignal, localSignal, networkSignal,
        // optionSignal and intentSignal.
        SchedulerSupplier instanceSignal = new SchedulerSupplier(instanceFactory, instanceCache, cacheRef = signalCache, backgroundExecutor, 1);
        ExecutorTask reportingSignal = new ExecutorTask(reportingSource, executorRef, 1);
        ModuleParams moduleParams = parent.moduleParams;
        EventProvider paramsCache = parent.paramsCache;
        ResultFactory paramsSignal = new ResultFactory(moduleParams, paramsCache, cacheRef, backgroundExecutor, 0);
        EventProvider taskSource = parent.taskSource;
        ExecutorTask taskSignal = new ExecutorTask(taskSource, executorRef, 0);
        EventProvider listenerSource = parent.listenerSource;
        ListenerTask listenerSignal = new ListenerTask(listenerSource, cacheRef, executorRef, 1);
        EventProvider scheduleSource = parent.scheduleSource;
        ServiceBundle scheduleBundle = new ServiceBundle(scheduleSource, appContext, 2);
        ScheduledTask scheduleSignal = new ScheduledTask(scheduleBundle, executorRef);
        ProviderWrapper executorWrapper = new ProviderWrapper(executorRef, 1);
        InspectorFactory rendererInspector = new InspectorFactory(rendererSettings, 4);
        ServiceFactory16 rendererSignal = new ServiceFactory16(rendererInspector, executorRef, 2);
        LocalLoader localLoader = parent.localLoader;
        EventProvider localCache = parent.localCache;
        ServiceSupplier2 localSignal = new ServiceSupplier2(localLoader, localCache, cacheRef, executorRef);
        OutputFactory contextOutput = new OutputFactory(appContext, 1);
        ProviderFactory3 outputSignal = new ProviderFactory3(contextOutput, executorRef, 7);
        OptionalValue rendererOptionsValue = OptionalValue.ofNullable(rendererOptions);
        ComponentHolder rendererOptionsDelegate = new ComponentHolder(7, rendererOptionsValue);
        ServiceSupplier3 rendererOptionsSignal = new ServiceSupplier3(rendererOptionsDelegate, executorRef, 2);
        EventProvider serviceSource = parent.serviceSource;
        AppOpenAdType adTypeRef;
        ServiceProvider2 serviceBinding = new ServiceProvider2(serviceSource, signalsRef, adTypeRef = adType, 2);
        ServiceFactory7 serviceSignal = new ServiceFactory7(serviceBinding, executorRef, 8);
        SettingFactory executorSettings = new SettingFactory(executorRef, 4);
        ServiceFactory14 playerBinding = new ServiceFactory14(playerRef, 6);
        IndexedTaskBinding playerSignal = new IndexedTaskBinding(playerBinding, executorRef, 3);
        ConsentConfigFactory signalsConfig = new ConsentConfigFactory(signalsRef, 2);
        ComposedSupplier signalsConfigSignal = new ComposedSupplier(signalsConfig, executorRef, 2);
        EventProvider storageSource = parent.storageSource;
        StorageFactory storageBinding = new StorageFactory(signalsRef, storageSource, configSwitch, 0);
        ServiceFactory16 storageSignal = new ServiceFactory16(storageBinding, executorRef, 1);
        NetworkConfig networkConfig = parent.networkConfig;
        EventProvider networkCache = parent.networkCache;
        ListenerTask networkSignal = new ListenerTask(networkConfig, networkCache, cacheRef, 0);
        TimeSourceProvider timeSourceRef = parent.timeSourceProvider;
        ZoneServiceBundle timeBundle = new ZoneServiceBundle(appContext, signalsRef, timeSourceRef, 5);
        SchedulingTask timeSignal = new SchedulingTask(timeBundle, executorRef, 3);
        OptionLoader optionLoader = parent.optionLoader;
        EventProvider optionCache = parent.optionCache;
        SchedulerSupplier optionSignal = new SchedulerSupplier(optionLoader, optionCache, cacheRef, backgroundExecutor, 0);
        HandlerFactory contextHandler = new HandlerFactory(appContext, 1);
        CompositeFactory handlerSignals = new CompositeFactory(contextHandler, appContext, 5, false);
        ContextIntentProvider intentProvider = parent.intentProvider;
        EventProvider intentCache = parent.intentCache;
        ServiceProvider4 intentSignal = new ServiceProvider4(intentProvider, intentCache, cacheRef, backgroundExecutor, 4);
        SourceFactory contextSource = new SourceFactory(appContext, 2);
        SchedulingTask contextSignal = new SchedulingTask(contextSource, backgroundExecutor, 2);
        EventProvider dispatchBinding = EventProvider.memoize(new ServiceFactory10(retryExecutorRef, dispatchRef, signalsRef, 0));
        // linkBinding depends on dispatchBinding, and both share the parent's retry executor;
        // linkBinding later backs linkIndex, linkConfig, linkPlaylist and five fields assigned
        // near the end.
        EventProvider linkBinding = EventProvider.memoize(new LinkFactory(retryExecutorRef, dispatchBinding, 1));
        IndexProvider linkIndex = new IndexProvider(linkBinding, 3);
        EventProvider indexSource = parent.indexSource;
        EventProvider switchSource = parent.switchSource;
        EventProvider switchCache = parent.switchCache;
        IndexProvider linkIndexRef;
        SignalsHolder signalsAlias;
        // Takes nine inputs, including linkIndex and linkBinding, so it must come after both;
        // signalsAlias set here is the same object as signalsRef.
        SwitchingProvider3 switchSignal = new SwitchingProvider3(appContext, linkIndexRef = linkIndex, indexSource, linkBinding, dispatcher, signalsAlias = signalsRef, requestBuilder, switchSource, switchCache);
        ValueFactory retryValues = new ValueFactory(0, retryExecutorRef, signalsAlias);
        HexCodec adTypeSet = ListProvider3.builder(1, 0);
        adTypeSet.add(adTypeRef);
        ListProvider3 adTypes = adTypeSet.build();
        RequestFactory3 adTypeRequests = new RequestFactory3(adTypes, 3);
        IndexedSupplier configSupplier = new IndexedSupplier(2, configModule);
        ProducerSupplier configProducer = new ProducerSupplier(7, configSupplier);
        WrappingProvider requestOptionsWrapper = new WrappingProvider(1, requestOptionsValue);
        SignalsHolder currentSignals = this.signalsHolder;
        ProviderFactory3 dispatchSignal = new ProviderFactory3(currentSignals, dispatchRef, 6);
        EventProvider deferredSource = parent.deferredSource;
        EventProvider history = ModuleDependencies.getHistoryProvider(parent);
        SignalsHolder deferredSignals;
        // Memoized deferred source reused as deferredSignals in RequestAssembler and
        // ParamsFactory, so all three use the same SignalsHolder instance.
        EventProvider deferred = EventProvider.memoize(new DeferredProvider(deferredSource, contextRef, deferredSignals = currentSignals, history, 0));
        EventProvider precompute = ModuleDependencies.getArticlePrecomputeExecutor(parent);
        ResolverFactory deferredSignal = new ResolverFactory(deferred, precompute, 2);
        EventProvider jsonConsumer = ModuleDependencies.getJsonConsumer(parent);
        // jsonWrapper is shared by RequestAssembler and the jsonResolver used for the real-time
        // bidding renderer, while each of them also gets its own fetch of the JSON consumer.
        EventProvider jsonWrapper = EventProvider.memoize(new WrappingProvider(0, jsonConsumer));
        EventProvider precomputeRef = ModuleDependencies.getArticlePrecomputeExecutor(parent);
        EventProvider requestSource = parent.requestSource;
        EventProvider jsonConsumerRef = ModuleDependencies.getJsonConsumer(parent);
        EventProvider assemblerSource = parent.assemblerSource;
        EventProvider configSwitchRef;
        EventProvider cookieBindingRef;
        // configSwitchRef set here aliases configSwitch, the memoized ConsentFactory over
        // configModule, and it is reused by flagValues and PackageContextProvider.
        RequestAssembler assembler = new RequestAssembler(precomputeRef, adTypeRef, requestSource, cookieBindingRef = cookieBinding, deferredSignals, jsonWrapper, jsonConsumerRef, assemblerSource, configSwitchRef = configSwitch);
        ValueFactory flagValues = new ValueFactory(1, this.flagProvider, configSwitchRef);
        ContextProvider2 header = ModuleDependencies.getHeaderModule(parent);
        EventProvider feed = ModuleDependencies.getFeedProvider(parent);
        EventProvider feedExecutor = ModuleDependencies.getArticlePrecomputeExecutor(parent);
        ServiceFactory6 feedSignal = new ServiceFactory6(header, feed, feedExecutor, 3);
        ChannelModule channelRef = ModuleDependencies.getChannelModule(parent);
        ContextProvider2 headerRef = ModuleDependencies.getHeaderModule(parent);
        EventProvider paramsExecutor = ModuleDependencies.getArticlePrecomputeExecutor(parent);
        TimeSourceProvider appConfig = ModuleDependencies.getAppConfigModule(parent);
        ParamsFactory channelParams = new ParamsFactory(channelRef, headerRef, paramsExecutor, topicsSource, deferredSignals, appConfig);
        // All signal sources, in registration order
        HexCodec signalSet = ListProvider3.builder(38, 2);
        signalSet.add(reporterSignal);
        signalSet.add(flagSignal);
        signalSet.add(keyValueSignal);
        signalSet.add(contextConfigSignal);
        signalSet.add(cookieSignal);
        signalSet.add(loaderSignal);
        signalSet.add(instanceSignal);
        signalSet.add(reportingSignal);
        signalSet.add(paramsSignal);
        signalSet.add(taskSignal);
        signalSet.add(listenerSignal);
        signalSet.add(scheduleSignal);
        signalSet.add(executorWrapper);
        signalSet.add(rendererSignal);
        signalSet.add(localSignal);
        signalSet.add(outputSignal);
        signalSet.add(rendererOptionsSignal);
        signalSet.add(serviceSignal);
        // executorSettings and handlerSignals are the only two entries contributed through addAll;
        // every other entry in this set is added with add.
        signalSet.addAll(executorSettings);
        signalSet.add(playerSignal);
        signalSet.add(signalsConfigSignal);
        signalSet.add(storageSignal);
        signalSet.add(networkSignal);
        signalSet.add(timeSignal);
        signalSet.add(optionSignal);
        signalSet.addAll(handlerSignals);
        signalSet.add(intentSignal);
        signalSet.add(contextSignal);
        signalSet.add(switchSignal);
        signalSet.add(retryValues);
        signalSet.add(adTypeRequests);
        signalSet.add(configProducer);
        signalSet.add(requestOptionsWrapper);
        signalSet.add(dispatchSignal);
        signalSet.add(deferredSignal);
        // Taken straight from the parent field with no local, so it is the only outside source
        // placed in the set without being wrapped.
        signalSet.add(parent.extraSignalSource);
        signalSet.add(assembler);
        signalSet.add(flagValues);
        signalSet.add(feedSignal);
        signalSet.add(channelParams);
        ListProvider3 signalSources = signalSet.build();
        ContextProvider2 collectorContext = ModuleDependencies.getHeaderModule(parent);
        EventProvider settings = ModuleDependencies.getSettingsProvider(parent);
        // Receives the built signal set together with the logger and settings, and is then passed
        // to PackageContextProvider, which is the only place that uses it.
        SignalCollector collector = new SignalCollector(collectorContext, signalSources, this.eventLoggerProvider, settings);
        EventProvider downloads = ModuleDependencies.getDownloadQueue(parent);
        EventProvider appContextProvider = ModuleDependencies.getAppContextProvider(parent);
        // Memoized archive shared by archiveHolder and the archiveProvider field, so both see one
        // instance.
        EventProvider archive = EventProvider.memoize(new ArchiveProvider(downloads, appContextProvider, this.signalsHolder, this.flagProvider));
        EventProvider archiveHolder = EventProvider.memoize(new HolderFactory(archive, 1));
        HexCodec archiveSet = ListProvider3.builder(0, 1);
        archiveSet.addAll(archiveHolder);
        ListProvider3 archives = archiveSet.build();
        EventProvider archiveSignals = EventProvider.memoize(new SignalSetFactory(archives, 1));
        TimeSourceProvider appConfigRef = ModuleDependencies.getAppConfigModule(parent);
        EventProvider adSource = parent.adSource;
        EventProvider colors = ModuleDependencies.getColorProvider(parent);
        ChannelModule sourceChannel = ModuleDependencies.getChannelModule(parent);
        EventProvider requestBundleAlias;
        // Gathers twelve inputs, including the request bundle, cookieTask, collector and
        // archiveSignals; the same object is later passed to RendererHostFactory as adSourcesRef.
        PackageContextProvider adSources = new PackageContextProvider(requestBundleAlias = requestBundleRef, appConfigRef, adSource, this.scopeTracker, colors, cookieTask, sourceChannel, this.instanceProvider, collector, this.signalsHolder, archiveSignals, configSwitchRef);
        ContextProvider2 providerContext = ModuleDependencies.getHeaderModule(parent);
        ChannelModule providerChannel = ModuleDependencies.getChannelModule(parent);
        PackageContextProvider adSourcesRef;
        GenericProvider adSourceProvider = new GenericProvider(providerContext, adSourcesRef = adSources, this.rendererDefaultsProvider, this.dependencyProvider, providerChannel);
        ChannelModule compositeChannel = ModuleDependencies.getChannelModule(parent);
        // adSourceBinding feeds both adSourceProducer in the observer set and the
        // interstitialProvider field.
        EventProvider adSourceBinding = EventProvider.memoize(new CompositeFactory(adSourceProvider, compositeChannel, 3, false));
        EventProvider adSourceProducer = EventProvider.memoize(new ProducerSupplier(6, adSourceBinding));
        HexCodec observerSet = ListProvider3.builder(5, 2);
        observerSet.add(dispatchCookies);
        observerSet.add(sessionCallback);
        observerSet.add(loaderFlags);
        observerSet.addAll(consentBinding);
        observerSet.addAll(settingsClock);
        observerSet.add(loaderThread);
        observerSet.add(adSourceProducer);
        ListProvider3 observers = observerSet.build();
        this.observerCollectionProvider = EventProvider.memoize(new ServiceFactory7(setHolder, observers, 4));
        LifecycleCheck configLifecycle = new LifecycleCheck(2, configModule);
        EventProvider defaultSource = EventProvider.memoize(Utils.defaultSource);
        TimeSourceProvider rendererConfigModule = ModuleDependencies.getAppConfigModule(parent);
        EventProvider prefsRef = ModuleDependencies.getPrefsProvider(parent);
        EventProvider downloadQueue = ModuleDependencies.getDownloadQueue(parent);
        EventProvider prefsModule = ModuleDependencies.getPrefsModule(parent);
        EventProvider cookieAlias;
        // Assigned before it is read under the alias interstitialRenderer by the deferred renderer
        // and ServiceComponentProvider.
        interstitialRendererProvider = EventProvider.memoize(new ProviderWrapper2(loader, rendererConfigModule, linkIndexRef, prefsRef, cookieAlias = cookieBindingRef, configLifecycle, defaultSource, downloadQueue, prefsModule));
        // Passes this out while the constructor is still running: fields assigned below, such as
        // rendererHostProvider and the factory fields, stay null if a factory reads them through
        // this value before construction ends.
        OptionalValue componentValue = OptionalValue.of(this);
        ServiceFactory7 componentBinding = new ServiceFactory7(cookieAlias, componentValue);
        EventProvider resolverConsumer = ModuleDependencies.getJsonConsumer(parent);
        ResolverFactory jsonResolver = new ResolverFactory(jsonWrapper, resolverConsumer, 1);
        EventProvider backup = ModuleDependencies.getBackupProvider(parent);
        EventProvider bundleAlias;
        ServiceProvider4 rtbRenderer = new ServiceProvider4(bundleAlias = requestBundleAlias, backup, componentBinding, jsonResolver, 0);
        ContextProvider2 reportContext = ModuleDependencies.getHeaderModule(parent);
        EventProvider reportExecutor = ModuleDependencies.getArticlePrecomputeExecutor(parent);
        EventProvider observerCollection = this.observerCollectionProvider;
        // Has to be assigned before the first-party renderer binding below, which takes
        // reportingProvider as an argument.
        reportingProvider = EventProvider.memoize(new ReportFactory(reportContext, reportExecutor, this.eventLoggerProvider, 0));
        BindingOptions bindingOptions = parent.bindingOptions;
        SourceFactory optionsSource = new SourceFactory(bindingOptions, 0);
        EventProvider prefsModuleRef = ModuleDependencies.getPrefsModule(parent);
        TimeSourceProvider firstPartyConfig = ModuleDependencies.getAppConfigModule(parent);
        AccessChecker accessChecker = ModuleDependencies.getAccessChecker(parent);
        EventProvider jobs = ModuleDependencies.getJobProvider(parent);
        EventProvider tracking = ModuleDependencies.getTrackingProvider(parent);
        EventProvider rendererCookies;
        EventProvider firstPartyRendererBinding = EventProvider.memoize(new RendererFactory(rendererCookies = cookieAlias, prefsModuleRef, reportingProvider, firstPartyConfig, accessChecker, this.taskProvider, optionsSource, jobs, tracking));
        EventProvider extras = ModuleDependencies.getExtrasProvider(parent);
        TimeSourceProvider firstPartyTime = ModuleDependencies.getAppConfigModule(parent);
        EventProvider firstPartyJobs = ModuleDependencies.getJobProvider(parent);
        EventProvider firstPartySettings = ModuleDependencies.getSettingsProvider(parent);
        OptionalValue componentRef;
        EventProvider firstPartyCookies;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(componentRef = componentValue, firstPartyCookies = rendererCookies, extras, firstPartyRendererBinding, this.signalsHolder, firstPartyTime, firstPartyJobs, this.adRequestProvider, firstPartySettings);
        ObserverFactory configObserver = new ObserverFactory(1, configModule);
        TrackerFactory settingsTracker = new TrackerFactory(1, setHolder);
        OptionalValue optionalModule = ModuleDependencies.getOptionalModule(parent);
        EventProvider configAlias;
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(optionalModule, configObserver, settingsTracker, loader, configAlias = configBinding);
        ProviderFactory3 cookieComponent = new ProviderFactory3(firstPartyCookies, componentRef, 5);
        EventProvider thirdPartyBackup = ModuleDependencies.getBackupProvider(parent);
        EventProvider thirdPartySource = parent.thirdPartySource;
        EventProvider interstitialRenderer = interstitialRendererProvider;
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(bundleAlias, thirdPartyBackup, thirdPartySource, cookieComponent);
        // Sized for four factories, one per renderer name; each string key selects the factory
        // built above, and the finished map is wrapped by a memoized ConsentFactory.
        MapProvider.Builder renderers = MapProvider.builder(4);
        renderers.putFactory("RtbRendererAppOpenInterstitial", rtbRenderer);
        renderers.putFactory("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        renderers.putFactory("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        renderers.putFactory("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        MapProvider rendererMap = renderers.build();
        EventProvider rendererMapBinding = EventProvider.memoize(new ConsentFactory(2, rendererMap));
        EventProvider deferredExecutor = ModuleDependencies.getArticlePrecomputeExecutor(parent);
        // Combines the renderer map, the loader and the interstitial renderer on the precompute
        // executor, and is passed to ServiceComponentProvider as its eleventh argument.
        DeferredProvider deferredRenderer = new DeferredProvider(deferredExecutor, rendererMapBinding, loader, interstitialRenderer, 1);
        ContextProvider2 hostContext = ModuleDependencies.getHeaderModule(parent);
        EventProvider retry = ModuleDependencies.getRetryProvider(parent);
        EventProvider hostExecutor = ModuleDependencies.getArticlePrecomputeExecutor(parent);
        EventProvider hostBundle;
        // Takes twelve inputs, including the observer collection, the renderer map and
        // deferredRenderer, and is passed only to RendererHostFactory.
        ServiceComponentProvider rendererHost = new ServiceComponentProvider(hostContext, hostBundle = bundleAlias, loader, observerCollection, interstitialRenderer, retry, rendererMapBinding, hostExecutor, configAlias, this.eventLoggerProvider, deferredRenderer, this.adRequestProvider);
        EventProvider linkBindingRef;
        ConfigProvider linkConfig = new ConfigProvider(linkBindingRef = linkBinding, 1);
        EventProvider optionsTaskRef;
        EventProvider optionsTaskBinding = EventProvider.memoize(new ServiceFactory14(optionsTaskRef = optionsTask, 1));
        HexCodec switchSet = ListProvider3.builder(2, 0);
        switchSet.add(linkConfig);
        switchSet.add(optionsTaskBinding);
        ListProvider3 switches = switchSet.build();
        EventProvider switchBinding = EventProvider.memoize(new SwitchingProvider(0, switches));
        // An empty OptionalValue passed as the seventh RendererHostFactory argument.
        OptionalValue emptyValue = OptionalValue.ofNullable(null);
        ContextProvider2 handlerContext = ModuleDependencies.getHeaderModule(parent);
        ServiceFactory14 contextHandlerFactory = new ServiceFactory14(handlerContext, 3);
        FeatureModule featureModule = parent.featureModule;
        ClockHolder2 featureClock = new ClockHolder2(5, featureModule);
        ContextProvider2 extrasContext = ModuleDependencies.getHeaderModule(parent);
        ExtrasModule extrasModule = parent.extrasModule;
        EventProvider extrasCache = parent.extrasCache;
        EventProvider cache = ModuleDependencies.getCacheProvider(parent);
        GenericProvider extrasProvider = new GenericProvider(extrasContext, extrasModule, featureClock, extrasCache, cache);
        HandlerPair handlers = new HandlerPair(contextHandlerFactory, extrasProvider, 3);
        KeyResolver cookieKeys = new KeyResolver(firstPartyCookies, 4);
        LinkFactory keyLinks = new LinkFactory(cookieKeys, extrasProvider, 3);
        ContextProvider2 networkContext = ModuleDependencies.getHeaderModule(parent);
        EventProvider networkExecutor = ModuleDependencies.getArticlePrecomputeExecutor(parent);
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(networkContext, this.signalsHolder, keyLinks, networkExecutor, this.rendererDefaultsProvider, this.eventLoggerProvider);
        LinkedHashMap adapterMap = MapUtils.newLinkedHashMap(1);
        adapterMap.put("Network", networkAdapter);
        // Single-entry adapter map whose only key is Network, paired with the host source in
        // adapterSource.
        LinkedHashMapWrapper adapters = new LinkedHashMapWrapper(adapterMap);
        PlaylistSource linkPlaylist = new PlaylistSource(0, linkBindingRef);
        EventProvider optionsRequests = EventProvider.memoize(new RequestFactory3(optionsTaskRef, 0));
        ContextProvider2 syncContext = ModuleDependencies.getHeaderModule(parent);
        TimeSourceProvider syncConfig = ModuleDependencies.getAppConfigModule(parent);
        ChannelModule syncChannel = ModuleDependencies.getChannelModule(parent);
        EventProvider sync = ModuleDependencies.getSyncProvider(parent);
        EventProvider syncCache = ModuleDependencies.getCacheProvider(parent);
        EventProvider syncBinding = EventProvider.memoize(new ServiceFactory13(syncContext, this.signalsHolder, syncConfig, syncChannel, sync, syncCache, 0));
        EventProvider syncHolder = EventProvider.memoize(new HolderFactory(syncBinding, 2));
        EventProvider queueSource = parent.queueSource;
        EventProvider queueBinding = EventProvider.memoize(new ServiceFactory14(queueSource, 0));
        EventProvider loaderInspector = EventProvider.memoize(new InspectorFactory(loaderState, 2));
        OptionSetWrapper consentOptions = new OptionSetWrapper(this.consentProvider, 1);
        SwitchFactory settingsSwitch = new SwitchFactory(0, setHolder);
        ViewBinder loaderView = new ViewBinder(adLoader, 1);
        ContextProvider2 localeContext = ModuleDependencies.getHeaderModule(parent);
        EventProvider locale = ModuleDependencies.getLocaleModule(parent);
        ExecutorPair localePair = new ExecutorPair(1, locale, localeContext);
        EventProvider localeTask = EventProvider.memoize(new DeferredTask(localePair, 1));
        ContextProvider2 lookupContext = ModuleDependencies.getHeaderModule(parent);
        EventProvider lookupSettings = ModuleDependencies.getSettingsProvider(parent);
        EventProvider lookup = EventProvider.memoize(new ServiceSupplier3(lookupContext, lookupSettings));
        EventProvider lookupBinding = EventProvider.memoize(new LookupFactory(lookup, 4));
        HexCodec hostSet = ListProvider3.builder(8, 2);
        hostSet.add(linkPlaylist);
        hostSet.add(optionsRequests);
        hostSet.add(syncHolder);
        hostSet.add(queueBinding);
        hostSet.add(loaderInspector);
        hostSet.addAll(consentOptions);
        hostSet.addAll(settingsSwitch);
        hostSet.add(loaderView);
        hostSet.add(localeTask);
        hostSet.add(lookupBinding);
        ListProvider3 hostSources = hostSet.build();
        // The ten host sources are composed here, then joined with the adapter map, which
        // RendererHostFactory receives as adapterSource.
        ComposedSource hostSource = new ComposedSource(hostSources, 0);
        ComposedSupplier adapterSource = new ComposedSupplier(adapters, hostSource, 1);
        // Final assembly of the renderer host from eleven inputs; every one of them was built
        // above, which is why this comes after the long chain of locals.
        rendererHostProvider = EventProvider.memoize(new RendererHostFactory(this.serviceFactory, this.signalsHolder, hostBundle, commandHandlers, rendererHost, switchBinding, emptyValue, handlers, adSourcesRef, adapterSource, configAlias));
        EventProvider consentRef = this.consentProvider;
        // The remaining fields are small factories built from consentRef, linkBindingRef,
        // optionsTaskAlias, archive, loaderState or setHolder; none of them is read again inside
        // the constructor.
        sourceFactory = new SourceFactory(consentRef, 1);
        defaultsFactory = new ProviderFactory2(2);
        navigationFactory = new NavigationFactory(linkBindingRef, 1);
        viewBinder = new ViewBinder(consentRef, 0);
        delegateFactory = new ComponentHolder(4, setHolder);
        permissionChecker = new PermissionChecker(configModule);
        cookieManager = new CookieManager2(linkBindingRef, 0);
        EventProvider optionsTaskAlias;
        sessionProvider = EventProvider.memoize(new SettingFactory(optionsTaskAlias = optionsTaskRef, 3));
        requestFactory = new RequestFactory3(consentRef, 1);
        policyFactory = new PolicyFactory(4, setHolder);
        observerFactory = new ObserverFactory(3, setHolder);
        threadFactory = new ThreadFactory2(linkBindingRef, 0);
        sessionStateProvider = EventProvider.memoize(new OptOutFactory(optionsTaskAlias, 1));
        configFactory = new ConfigFactory(consentRef, 3);
        componentHolder = new ComponentHolder(1, setHolder);
        settingsHolder = new SettingsHolder();
        stateFactory = new StateFactory(1);
        clockFactory = new ClockFactory(1, setHolder);
        optionSetProvider = EventProvider.memoize(new OptionSetWrapper(linkBindingRef, 0));
        archiveProvider = EventProvider.memoize(new SettingFactory(archive, 2));
        sessionConfigProvider = EventProvider.memoize(new ConfigFactory(optionsTaskAlias, 2));
        loaderStateProvider = EventProvider.memoize(new HandlerFactory(loaderState, 0));
        // The only use of miscUtil, paired with the consent provider.
        flagFactory = new FlagProvider(miscUtil, consentRef);
        this.indexedSupplier = new IndexedSupplier(3, setHolder);
        this.settingsStateFactory = new StateFactory(setHolder);
        this.localeProvider = EventProvider.memoize(new OutputFactory(lookup, 0));
        this.interstitialProvider = EventProvider.memoize(new ServiceFactory14(adSourceBinding, 4));
        ServiceFactory14 consentHandlers = new ServiceFactory14(consentRef, 2);
        SettingsSwitch settingsSwitchBinding = new SettingsSwitch(2, setHolder);
        // Lifecycle set made only of addAll contributions, consentHandlers and
        // settingsSwitchBinding, with no single add entries.
        HexCodec lifecycleSet = ListProvider3.builder(0, 2);
        lifecycleSet.addAll(consentHandlers);
        lifecycleSet.addAll(settingsSwitchBinding);
        ListProvider3 lifecycles = lifecycleSet.build();
        this.lifecycleSetProvider = EventProvider.memoize(new LifecycleCheck(3, lifecycles));
        this.switchingFactory = new SwitchingProvider(1, setHolder);
        this.emptySetSupplier = new EmptySetSupplier();
        this.producerSupplier = new ProducerSupplier(4, setHolder);
        ConsentFactory topicsBinding = new ConsentFactory(5, setHolder);
        // One addAll contribution, matching topicsBinding, that is then wrapped by a memoized
        // ConsentFactory.
        HexCodec topicsSet = ListProvider3.builder(0, 1);
        topicsSet.addAll(topicsBinding);
        ListProvider3 topicsSources = topicsSet.build();
        topicsSetProvider = EventProvider.memoize(new ConsentFactory(4, topicsSources));
        this.fallbackFactory = new ProviderFactory2(3);
        this.fixedFactory = new ConstantFactory(2);
    }

    @Override
    public final AdSettings getSettings()
    {
        // Reads setHolder's settings each time it is called instead of keeping its own copy.
        return setHolder.settings;
    }

    @Override
    public final EventLogger getBannerView()
    {
        // Fetches through the memoize wrapper and casts the result to EventLogger.
        return (EventLogger) eventLoggerProvider.get();
    }

    @Override
    public final RendererHost getRendererSet()
    {
        // Fetches the renderer host through its memoize wrapper and casts it.
        return (RendererHost) rendererHostProvider.get();
    }

    @Override
    public final NetworkFactory getContextMarker()
    {
        // Read from configModule on each call, checked with Checks.checkNotNullFromModule and then
        // returned.
        NetworkFactory factory = configModule.networkFactory;
        Checks.checkNotNullFromModule(factory);
        return factory;
    }

    @Override
    public final AdRequestComponent createRequest(RequestContext requestContext, ContextSetFactory contextSetFactory, RequestModule requestModule)
    {
        // Each call builds a new AdRequestComponent from the shared parent, this component and the
        // three request-scoped arguments.
        return new AdRequestComponent(parent, component, requestContext, contextSetFactory, requestModule);
    }

    @Override
    public final ObserverCollection getViewState()
    {
        // Fetches the observer collection built from setHolder and the observer set, and casts it.
        return (ObserverCollection) observerCollectionProvider.get();
    }
}
