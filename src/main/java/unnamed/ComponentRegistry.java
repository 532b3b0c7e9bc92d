/*
 * Assembles, in one constructor pass, the provider graph behind the renderer host. Settings and
 * providers taken from ModuleDependencies and the constructor arguments are fed into factory
 * objects, and each factory's output is handed to later factories until the chains converge on the
 * RendererHostFactory stored in rendererHost. The constructor calls get on no provider; it only
 * links factories together, so resolution starts when getRendererHost or a child graph asks for a
 * value. Results that child graphs need are kept in public final fields, and createActivityHolder
 * and createComponentGraph give those graphs the same ModuleDependencies plus this registry as
 * their parent.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Wires the bindings of the renderer component graph.
 */
public final class ComponentRegistry extends BaseComponent {
    /**
     * Holds the same reference as this. Both subgraph factory methods pass it as the parent, so
     * every ActivityHolder and ComponentGraph reads the bindings stored on this one object.
     */
    public final ComponentRegistry self = this;
    /**
     * Kept after construction because each ActivityHolder and ComponentGraph is created from these
     * same module dependencies, together with this registry.
     */
    public final ModuleDependencies modules;
    public final HandlerRegistry handlerRegistry;
    /**
     * Built from hostSettings before anything else, because the flag provider on the next lines
     * needs it. Ad config, request handling, keys, headers, the gate, the arbiter, origin and the
     * renderer host all receive this one connection source.
     */
    public final ConnectionFactoryProvider connectionFactory;
    /**
     * Built from the module cache provider. The request handler, worker, network adapter, error
     * reporter and native host receive this same instance.
     */
    public final Provider2 serviceLocator;
    public final Provider2 flagProvider;
    public final Provider2 adConfig;
    /**
     * Combines the lifecycle owner, context, settings, connections, mode, service locator and ad
     * config. Its only consumer in the constructor is the RendererHostFactory.
     */
    public final RequestHandlerBinding requestHandler;
    /**
     * Built from the module context. The request queue and the dispatcher both receive this
     * instance, so they observe the same scope.
     */
    public final ScopeTracker scopeTracker;
    public final Provider2 timestampProvider;
    /**
     * Shared by the adapter registry factory behind listenerProvider, the feature factory, the
     * fetcher and the orchestrator. Requests queued along any of those paths go through this one
     * object.
     */
    public final Provider2 requestQueue;
    public final Provider2 signalsProvider;
    /**
     * The request module's signals that the subgraphs (ComponentGraph) hand their factories: a module
     * that no request fills here (the ad SDK's services are stand-ins), so it holds no options.
     */
    public final SignalsHolder signals = new SignalsHolder(new AdRequestModule());
    public final Provider2 rendererProvider;
    public final Provider2 listenerProvider;
    public final Provider2 listenerSet;
    public final Provider2 storage;
    public final RepositoryBinding repositoryBinding;
    public final Provider2 queue;
    public final FormatBinding formatBinding;
    public final Provider2 transformedProvider;
    public final Provider2 adapterRegistry;
    /**
     * Created with SingleProvider.wrap instead of Provider2.provide. The same object is registered
     * as a handler entry and is also kept as a field for the subgraphs.
     */
    public final CachedProvider privacyConsent;
    /**
     * Built from hostSettings and the flag provider. It is used by the ad loader, the native host
     * and the renderer host.
     */
    public final Provider2 hostExecutor;
    /**
     * Built from handlerRegistry before the resource set and the renderer gateway, both of which
     * take it as an input.
     */
    public final ResourceLoader resourceLoader;
    // The registry's contributions that its subgraphs (ComponentGraph) add to their own sets and
    // read: no module of the SDK backs them here, so the bindings give no value and the
    // collections are empty.
    public final EmptyBinding accountBinding;
    public final EmptyBinding accountExtraBinding;
    public final EmptyBinding cacheExtraBinding;
    public final EmptyBinding cacheFallbackBinding;
    public final EmptyBinding cachePrimaryBinding;
    public final EmptyBinding cacheSecondaryBinding;
    public final EmptyBinding cacheTertiaryBinding;
    public final EmptyBinding compositeBinding;
    public final EmptyBinding serviceBinding;
    public final EmptyBinding sessionBinding;
    public final EmptyBinding sessionExtraBinding;
    public final EmptySetSupplier accountCollection;
    public final EmptySetSupplier accountExtraCollection;
    public final EmptySetSupplier attachmentCollection;
    public final EmptySetSupplier cacheExtraCollection;
    public final EmptySetSupplier cachePrimaryCollection;
    public final EmptySetSupplier cacheSecondaryCollection;
    public final EmptySetSupplier cacheTertiaryCollection;
    public final EmptySetSupplier clockCollection;
    public final EmptySetSupplier compositeCollection;
    public final EmptySetSupplier delegatingCollection;
    public final EmptySetSupplier localeCollection;
    public final EmptySetSupplier networkCollection;
    public final EmptySetSupplier serviceFactoryCollection;
    public final EmptySetSupplier repositoryCollection;
    public final EmptySetSupplier repositoryExtraCollection;
    public final EmptySetSupplier serviceCollection;
    public final EmptySetSupplier serviceExtraCollection;
    public final EmptySetSupplier sessionCollection;
    public final EmptySetSupplier sessionExtraCollection;
    public final EmptySetSupplier settingsCollection;
    public final EventProvider baseProvider;
    public final EventProvider eventsProvider;
    public final EventProvider configProvider;
    public final EventProvider cacheConfigProvider;
    /**
     * Assigned with this before any constructor statement runs, because Java runs field
     * initializers first. At that moment every field the constructor assigns is still null, so
     * InstanceSource must not read registry fields while it is being constructed.
     */
    public final InstanceSource instanceSource = new InstanceSource(this);
    public final EventProvider featureProvider;
    public final EventProvider workerProvider;
    public final Provider2 executorSet;
    public final Provider2 queueExecutor;
    /**
     * Together with notifier, errorReporter and fetcher below, this field is assigned late in the
     * constructor but is still read there. The notifier reads inspectorHandler, the fetcher reads
     * errorReporter, and the gate and orchestrator read fetcher.
     */
    public final CachedProvider inspectorHandler;
    public final CachedProvider notifier;
    public final Provider2 errorReporter;
    public final Provider2 fetcher;
    public final Provider2 rendererHost;
    /**
     * The fields from here through topics are assigned after rendererHost near the end of the
     * constructor. No constructor statement reads them; they exist for the child graphs that hold
     * this registry.
     */
    public final ServiceLocatorFactory serviceLocatorBinding;
    public final EmptyBinding emptyBinding;
    public final OptionsBinding optionsBinding;
    public final ViewBinder viewBinder;
    public final DelegatingBinding delegatingBinding;
    public final PermissionGate permissionGate;
    public final ThreadBinding threadBinding;
    public final Provider2 optOutSetting;
    public final ConfigFactory configFactory;
    public final ComponentHolder componentHolder;
    public final CookieStoreFactory cookieStore;
    public final Provider2 configOverride;
    public final GraphRequestFactory requestFactory;
    public final ConsentFactory consentFactory;
    public final ObserverFactory observerFactory;
    public final SettingsHolder settingsHolder;
    public final StateFactory stateFactory;
    public final ClockFactory clockFactory;
    public final Provider2 observation;
    public final Provider2 arbiterConfig;
    public final Provider2 featureConfig;
    public final Provider2 history;
    public final FlagProvider viewFlag;
    public final MonitorFactory monitorFactory;
    public final StateFactory contextState;
    public final Provider2 overlay;
    public final Provider2 gatewayProcessor;
    public final Provider2 initializer;
    public final SwitchingBinding switchingBinding;
    public final EmptySetSupplier emptySet;
    public final ProducerSupplier producer;
    public final ValueBridge valueBridge;
    public final LoggingBinding loggingBinding;
    public final ClockFactory preferenceClock;
    public final EmptyBinding secondaryEmptyBinding;
    public final Provider2 topics;

    /**
     * appScope, viewDelegate and layoutAdapter each reach a single factory (AppScopeFactory, the
     * view flag and the ad loader). hostSettings, handlerRegistry and executionContext each feed
     * several factories. featureSource and queryRecorder go through ValueProvider.ofNullable; the
     * other arguments are passed to factories as given.
     */
    public ComponentRegistry(ModuleDependencies modules, AppScope appScope, HandlerRegistry handlerRegistry,
            ViewDelegate viewDelegate, SetHolder executionContext, HostSettings hostSettings,
            LayoutAdapter layoutAdapter, FeatureSource featureSource, QueryRecorder queryRecorder) {
        this.modules = modules;
        this.handlerRegistry = handlerRegistry;
        this.connectionFactory = new ConnectionFactoryProvider(hostSettings);
        Provider2 cacheProvider = modules.cacheProvider;
        // Any statement that reads a field through this must stay below that field's assignment.
        // Java rejects reading a blank final field before it is definitely assigned, so moving
        // such a line upward stops the class from compiling.
        this.serviceLocator = Provider2.provide(new ServiceLocatorFactory(cacheProvider, 3));
        ConnectionFactoryProvider connections = this.connectionFactory;
        this.flagProvider = Provider2.provide(new FlagProvider(connections, 4));
        ContextProvider2 context = modules.contextProvider;
        Provider2 repository = modules.repositoryProvider;
        TimeSourceProvider appConfig = modules.appConfigModule;
        // One mode binding is shared by the ad config, the request handler, the key factory, the
        // coordinator and the resource set, where it is added as a single contribution.
        ModeSupplier mode = ModeBindings.DEFAULT;
        Provider2 prefs = modules.prefsProvider;
        // Takes seven inputs, including the flag provider assigned just above. The resulting ad
        // config later feeds the request handler, the listener composite, repositories, the
        // exchange, the first-party renderer and the native host.
        this.adConfig = Provider2.provide(new AdConfigFactory(context, repository, appConfig, connections, this.flagProvider, mode, prefs));
        ValueProvider lifecycleOwner = modules.lifecycleOwner;
        SettingsSupplier settings = modules.settingsSupplier;
        Provider2 scheduledExecutor = modules.scheduledExecutorProvider;
        this.requestHandler = new RequestHandlerBinding(lifecycleOwner, context, settings, connections, mode, this.serviceLocator, this.adConfig, scheduledExecutor);
        this.scopeTracker = new ScopeTracker(context);
        this.timestampProvider = Provider2.provide(TimestampBindings.DEFAULT);
        LifecycleSupplier lifecycle = LifecycleBindings.DEFAULT;
        // Depends on scopeTracker and timestampProvider, so both must be assigned before this
        // line.
        this.requestQueue = Provider2.provide(new RequestQueueFactory(context, this.scopeTracker, settings, lifecycle, this.timestampProvider));
        this.signalsProvider = Provider2.provide(SignalsBindings.DEFAULT);
        this.rendererProvider = Provider2.provide(RendererBindings.RENDERER);
        // The capacity of 2 equals the two put calls that follow. Because a LinkedHashMap keeps
        // insertion order, iteration yields SIGNALS before RENDERER. Each value passes through
        // NullChecks.checkNotNull with the label "provider" before it is stored.
        LinkedHashMap adapterMap = LinkedHashMapWrapper.withCapacity(2);
        Provider2 signals = this.signalsProvider;
        NullChecks.checkNotNull(signals, "provider");
        adapterMap.put(ComponentType.SIGNALS, signals);
        Provider2 renderer = this.rendererProvider;
        NullChecks.checkNotNull(renderer, "provider");
        adapterMap.put(ComponentType.RENDERER, renderer);
        MapProvider adapterProviders = new MapProvider(adapterMap);
        // Joins the request queue with the two-entry type map. listenerProvider wraps it, and
        // later joins the listener set as a collection contribution.
        AdapterRegistryFactory adapterRegistryFactory = new AdapterRegistryFactory(this.requestQueue, adapterProviders);
        this.listenerProvider = Provider2.provide(new ListenerFactory(2, adapterRegistryFactory));
        // The two builder arguments equal the number of addProvider and addCollectionProvider
        // calls that follow: 2 and 0 here, 2 and 2 for listeners, 40 and 2 for tasks. Every
        // ProviderSet.builder call in this constructor keeps that match, so keep the counts in
        // step when editing a list.
        SetBuilder diagnosticsBuilder = ProviderSet.builder(2, 0);
        diagnosticsBuilder.addProvider(DiagnosticsBindings.DEFAULT);
        diagnosticsBuilder.addProvider(TracingBindings.DEFAULT);
        ProviderSet diagnostics = diagnosticsBuilder.build();
        Provider2 queueSource = modules.queueProvider;
        // A composite over the ad config, the two diagnostics bindings and the module queue.
        // listenerSet is its only consumer.
        Provider2 configComposite = Provider2.provide(new CompositeFactory(this.adConfig, diagnostics, queueSource, 1));
        this.listenerSet = Provider2.provide(new ListenerSetFactory(configComposite, 5));
        Provider2 storageSource = modules.storageProvider;
        this.storage = Provider2.provide(new StorageFactory(storageSource, lifecycleOwner, 2));
        this.repositoryBinding = new RepositoryBinding(this.storage, 0);
        this.queue = Provider2.provide(RendererBindings.QUEUE);
        // Gives formatBinding its context-based request source. formatBinding then feeds the
        // transformer here and, later, the gateway behind gatewayStorage.
        GraphRequestFactory contextRequests = new GraphRequestFactory(context, 2);
        Provider2 format = modules.formatProvider;
        this.formatBinding = new FormatBinding(contextRequests, format);
        ConfigBinding transformConfig = modules.transformConfig;
        TransformerFactory transformer = new TransformerFactory(this.formatBinding, transformConfig, 2);
        // Pairs the shared queue with the transformer. The DelegatingBinding around that pair is
        // what transformedProvider exposes.
        ProviderWrapper queuedTransformer = new ProviderWrapper(this.queue, transformer, 3);
        this.transformedProvider = Provider2.provide(new DelegatingBinding(6, queuedTransformer));
        // Mixes two collection contributions (listenerProvider and repositoryBinding) with two
        // single ones (listenerSet and transformedProvider). All four fields must be assigned
        // before this point.
        SetBuilder listenerBuilder = ProviderSet.builder(2, 2);
        listenerBuilder.addCollectionProvider(this.listenerProvider);
        listenerBuilder.addProvider(this.listenerSet);
        listenerBuilder.addCollectionProvider(this.repositoryBinding);
        listenerBuilder.addProvider(this.transformedProvider);
        ProviderSet listeners = listenerBuilder.build();
        ListenerDispatchFactory listenerDispatch = new ListenerDispatchFactory(listeners, 4);
        Provider2 executor = modules.scheduledExecutorProvider;
        // The listener dispatch runs on the module's scheduled executor. This one dispatchRequests
        // object reaches the event factory, the dispatcher, both adapter renderers, the native
        // host and the renderer host.
        Provider2 dispatchRequests = Provider2.provide(new RequestBuilderFactory(executor, listenerDispatch, 3));
        MeasurementSettings measurementSettings = modules.measurementSettings;
        // Two measurement handlers are keyed by method-name strings. These two entries are later
        // combined with the nine built at the MapProvider builder to form the renderer host's
        // handler table.
        MeasurementNpaHandler npaHandler = new MeasurementNpaHandler(measurementSettings, 0);
        Provider2 inspectorData = modules.inspectorDataProvider;
        InspectorHandlerFactory serverDataHandler = new InspectorHandlerFactory(inspectorData, 1);
        LinkedHashMap measurementHandlers = LinkedHashMapWrapper.withCapacity(2);
        measurementHandlers.put("setAppMeasurementNPA", npaHandler);
        measurementHandlers.put("setInspectorServerData", serverDataHandler);
        MapProvider measurementHandlerMap = new MapProvider(measurementHandlers);
        ContextProvider2 registryContext = modules.contextProvider;
        // Built from hostSettings and the context. It is a different object from the
        // AdapterRegistryFactory built from the request queue above. This registry is given to the
        // cookie handler, event factory, resource group, coordinator, keyring, fetcher, gate,
        // orchestrator and renderer factories.
        this.adapterRegistry = Provider2.provide(new AdapterRegistryFactory(hostSettings, registryContext, 1));
        CookieHandlerFactory cookieHandler = new CookieHandlerFactory(this.adapterRegistry, 0);
        Provider2 renderInBrowser = modules.renderInBrowserProvider;
        FlagProvider renderInBrowserHandler = new FlagProvider(renderInBrowser, 0);
        // Each handler takes its own call to configOf, contextOf or inspectorOf on
        // ModuleDependencies. Among these handlers, only the URL opt-out handler is wrapped with
        // Provider2.provide.
        Provider2 urlOptOutConfig = ModuleDependencies.configOf(modules);
        Provider2 urlOptOutHandler = Provider2.provide(new OptOutSettingFactory(urlOptOutConfig, 0));
        Provider2 verticalOptOutConfig = ModuleDependencies.configOf(modules);
        ConfigOverrideFactory verticalOptOutHandler = new ConfigOverrideFactory(verticalOptOutConfig, 0);
        ContextProvider2 consentContext = ModuleDependencies.contextOf(modules);
        NavigationFactory consentConfigHandler = new NavigationFactory(consentContext, 0);
        Provider2 gestureInspector = ModuleDependencies.inspectorOf(modules);
        ConfigFactory gestureHandler = new ConfigFactory(gestureInspector, 0);
        Provider2 testModeInspector = ModuleDependencies.inspectorOf(modules);
        ConfigOverrideFactory testModeHandler = new ConfigOverrideFactory(testModeInspector, 1);
        this.privacyConsent = SingleProvider.wrap(PrivacyBindings.DEFAULT);
        ContextProvider2 topicsContext = ModuleDependencies.contextOf(modules);
        // A local alias of the field that holds the same reference. The later factories in this
        // constructor receive it through this name.
        Provider2 adapterRegistry = this.adapterRegistry;
        InspectorHandlerFactory topicsSource = new InspectorHandlerFactory(topicsContext, 3);
        TopicsFactory topicsHandler = new TopicsFactory(0, topicsSource);
        // The builder size of 9 matches the nine put calls. These string keys are the names the
        // handler table answers to, so they must match exactly. None of them repeats a key of the
        // two-entry measurement map.
        MapProvider.Builder handlerBuilder = MapProvider.builder(9);
        handlerBuilder.put("setCookie", cookieHandler);
        handlerBuilder.put("setRenderInBrowser", renderInBrowserHandler);
        handlerBuilder.put("contentUrlOptedOutSetting", urlOptOutHandler);
        handlerBuilder.put("contentVerticalOptedOutSetting", verticalOptOutHandler);
        handlerBuilder.put("setAppMeasurementConsentConfig", consentConfigHandler);
        handlerBuilder.put("setInspectorGesture", gestureHandler);
        handlerBuilder.put("setTestMode", testModeHandler);
        handlerBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsent);
        handlerBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        MapProvider handlerMap = handlerBuilder.build();
        // Joins the 2-entry measurement map and the 9-entry map into one source of 11 named
        // handlers. The RendererHostFactory is its only consumer.
        ProviderWrapper handlers = new ProviderWrapper(measurementHandlerMap, handlerMap, 0);
        Provider2 callbacks = modules.callbackProvider;
        Provider2 interval = modules.intervalProvider;
        Provider2 callbackClock = ModuleDependencies.clockOf(modules);
        // Built from the module callbacks, interval and clock. The ad loader is its only consumer.
        ProviderCallbackBinding callback = new ProviderCallbackBinding(callbacks, interval, callbackClock);
        Provider2 flags = this.flagProvider;
        this.hostExecutor = Provider2.provide(new ExecutorFactory(hostSettings, flags, 3));
        Provider2 loaderNetwork = ModuleDependencies.networkOf(modules);
        Provider2 loaderReporting = ModuleDependencies.reportingOf(modules);
        // The ad loader combines the layout adapter, network, callback binding, host executor and
        // reporting. The queue executor, recursive renderer, renderer selector, renderer pipeline
        // and native host all receive this one instance.
        Provider2 adLoader = Provider2.provide(new AdLoaderFactory(layoutAdapter, loaderNetwork, callback, this.hostExecutor, loaderReporting));
        ContextProvider2 cookieContext = ModuleDependencies.contextOf(modules);
        DelegatingSupplier cookieDelegate = ModuleDependencies.delegateOf(modules);
        // Shared by the cookie store listener in the executor set and by the exchange factory.
        Provider2 cookieWrapper = Provider2.provide(new ProviderWrapper(cookieContext, cookieDelegate, 5));
        CookieStoreFactory cookieStoreListener = new CookieStoreFactory(cookieWrapper, 3);
        ValueProvider featureSourceValue = ValueProvider.ofNullable(featureSource);
        // features is built from the feature source value and the request queue. It is reused by
        // the feature set, feature processor, feature requests, optOutSetting, configOverride and
        // featureConfig.
        Provider2 features = Provider2.provide(new FeatureFactory(0, featureSourceValue, this.requestQueue));
        Provider2 featureSet = Provider2.provide(new FeatureSetFactory(features, 1));
        // Built from hostSettings. The repositories, connection adapter, coordinator, flag decoder
        // and dispatcher all take this same instance.
        Provider2 hostTopics = Provider2.provide(new TopicsFactory(3, hostSettings));
        Provider2 repositorySource = modules.repositoryProvider;
        // Combines the ad config, the module repository and hostTopics. The result feeds the
        // repository listener, the repository handler and history.
        Provider2 repositories = Provider2.provide(new RepositoryFactory(this.adConfig, repositorySource, hostTopics, 1));
        Provider2 repositoryListener = Provider2.provide(new RepositoryListenerFactory(repositories, 4));
        NavigationFactory storageNavigation = new NavigationFactory(this.storage, 1);
        MemoProvider executionMemo = new MemoProvider(4, executionContext);
        Provider2 preferenceInspector = ModuleDependencies.inspectorOf(modules);
        Provider2 hostExecutor = this.hostExecutor;
        ConnectionFactoryProvider connectionSource = this.connectionFactory;
        // Built from the inspector, connections and flags. The same preferences object backs
        // preferenceThreads, preferenceViews and preferenceClock.
        Provider2 preferences = Provider2.provide(new PreferenceFactory(preferenceInspector, connectionSource, flags));
        ThreadBinding preferenceThreads = new ThreadBinding(preferences, 3);
        // Combines dispatchRequests with the adapter registry. The dispatcher is its only
        // consumer.
        Provider2 events = Provider2.provide(new EventFactory(dispatchRequests, adapterRegistry, 1));
        Provider2 reports = modules.reportProvider;
        ContextProvider2 reportContext = ModuleDependencies.contextOf(modules);
        Provider2 reportLogger = ModuleDependencies.loggerOf(modules);
        // The report task pairs its factory with an executor from ModuleDependencies.executorOf.
        // That factory-plus-executor pattern repeats through the flag, video, format, request and
        // feature entries collected into the task set below.
        ReportFactory reportFactory = new ReportFactory(reports, connectionSource, reportContext, reportLogger);
        Provider2 reportExecutor = ModuleDependencies.executorOf(modules);
        ScheduledTaskFactory reportTask = new ScheduledTaskFactory(reportFactory, reportExecutor, 4);
        ContextProvider2 flagContext = ModuleDependencies.contextOf(modules);
        FlagProvider contextFlag = new FlagProvider(flagContext, 5);
        Provider2 flagExecutor = ModuleDependencies.executorOf(modules);
        ScheduledTaskFactory flagTask = new ScheduledTaskFactory(contextFlag, flagExecutor, 5);
        Provider2 videoImages = ModuleDependencies.imageOf(modules);
        Provider2 videoSource = ModuleDependencies.videoOf(modules);
        Provider2 videoSettingsSource = modules.videoSettingsProvider;
        VideoSettingsFactory videoSettings = new VideoSettingsFactory(videoImages, videoSource, videoSettingsSource, 0);
        Provider2 videoExecutor = ModuleDependencies.executorOf(modules);
        ListenerBindingFactory videoListener = new ListenerBindingFactory(2, videoSettings, videoExecutor);
        ContextProvider2 pairedContext = ModuleDependencies.contextOf(modules);
        ConfigFactory pairedConfig = new ConfigFactory(pairedContext, 4);
        Provider2 pairedExecutor = ModuleDependencies.executorOf(modules);
        PairedFactory pairedTask = new PairedFactory(2, pairedExecutor, pairedConfig);
        // Every format entry takes its settings, source provider and mediation source from
        // modules. Banner and splash get no executor argument; interstitial, rewarded, native, app
        // open, overlay and audio do.
        BannerSettings bannerSettings = modules.bannerSettings;
        Provider2 bannerSource = modules.bannerProvider;
        Provider2 bannerMediation = ModuleDependencies.mediationOf(modules);
        AdapterFactory bannerAdapter = new AdapterFactory(bannerSettings, bannerSource, bannerMediation, 1);
        InterstitialSettings interstitialSettings = modules.interstitialSettings;
        Provider2 interstitialSource = modules.interstitialProvider;
        Provider2 interstitialMediation = ModuleDependencies.mediationOf(modules);
        Provider2 interstitialExecutor = ModuleDependencies.executorOf(modules);
        FormatAdapterFactory interstitialAdapter = new FormatAdapterFactory(interstitialSettings, interstitialSource, interstitialMediation, interstitialExecutor);
        RewardedSettings rewardedSettings = modules.rewardedSettings;
        Provider2 rewardedSource = modules.rewardedProvider;
        Provider2 rewardedMediation = ModuleDependencies.mediationOf(modules);
        Provider2 rewardedExecutor = ModuleDependencies.executorOf(modules);
        FormatLoaderFactory rewardedLoader = new FormatLoaderFactory(rewardedSettings, rewardedSource, rewardedMediation, rewardedExecutor, 1);
        Provider2 reportTrackerExecutor = ModuleDependencies.executorOf(modules);
        // Reuses the module report provider that the report factory also reads, so both report
        // paths start from one source.
        FormatTrackerFactory reportTracker = new FormatTrackerFactory(reports, reportTrackerExecutor, 1);
        NativeSettings nativeSettings = modules.nativeSettings;
        Provider2 nativeSource = modules.nativeProvider;
        Provider2 nativeMediation = ModuleDependencies.mediationOf(modules);
        Provider2 nativeExecutor = ModuleDependencies.executorOf(modules);
        FormatRendererFactory nativeRenderer = new FormatRendererFactory(nativeSettings, nativeSource, nativeMediation, nativeExecutor, 0);
        Provider2 trackerSource = modules.trackerProvider;
        Provider2 trackerExecutor = ModuleDependencies.executorOf(modules);
        FormatTrackerFactory tracker = new FormatTrackerFactory(trackerSource, trackerExecutor, 0);
        AppOpenSettings appOpenSettings = modules.appOpenSettings;
        Provider2 appOpenSource = modules.appOpenProvider;
        Provider2 appOpenMediation = ModuleDependencies.mediationOf(modules);
        Provider2 appOpenExecutor = ModuleDependencies.executorOf(modules);
        FormatListenerFactory appOpenListener = new FormatListenerFactory(appOpenSettings, appOpenSource, appOpenMediation, appOpenExecutor, 1);
        Provider2 requestSource = ModuleDependencies.requestOf(modules);
        ContextProvider2 requestContext = ModuleDependencies.contextOf(modules);
        RequestBuilderFactory requestBuilder = new RequestBuilderFactory(requestSource, requestContext, 2);
        Provider2 requestExecutor = ModuleDependencies.executorOf(modules);
        RequestTaskFactory requestTask = new RequestTaskFactory(requestBuilder, requestExecutor);
        new SlotFactory(2);
        Provider2 repositoryExecutor = ModuleDependencies.executorOf(modules);
        RepositoryBinding executorBinding = new RepositoryBinding(repositoryExecutor, 1);
        // Wraps the same module render-in-browser provider that backs the setRenderInBrowser
        // handler above. That provider is then paired with an executor for the task set.
        InspectorHandlerFactory renderInBrowserSource = new InspectorHandlerFactory(renderInBrowser, 4);
        Provider2 featureExecutor = ModuleDependencies.executorOf(modules);
        FeatureFactory renderInBrowserFeature = new FeatureFactory(renderInBrowserSource, featureExecutor, 2);
        MediationSettings mediationSettings = modules.mediationSettings;
        Provider2 mediationSource = modules.mediationProvider;
        Provider2 mediationLoader = ModuleDependencies.mediationOf(modules);
        Provider2 mediationExecutor = ModuleDependencies.executorOf(modules);
        MediationFactory mediation = new MediationFactory(mediationSettings, mediationSource, mediationLoader, mediationExecutor);
        ContextProvider2 overlayContext = ModuleDependencies.contextOf(modules);
        OverlayFactory overlayFactory = new OverlayFactory(overlayContext, 1);
        Provider2 gestureExecutor = ModuleDependencies.executorOf(modules);
        GestureFactoryBinding overlayGesture = new GestureFactoryBinding(overlayFactory, gestureExecutor, 7);
        ValueProvider queryRecorderValue = ValueProvider.ofNullable(queryRecorder);
        DelegatingBinding queryDelegate = new DelegatingBinding(7, queryRecorderValue);
        Provider2 queryExecutor = ModuleDependencies.executorOf(modules);
        QueryFactory queries = new QueryFactory(queryDelegate, queryExecutor, 2);
        Provider2 keySource = modules.keyProvider;
        KeyFactory keys = new KeyFactory(keySource, connectionSource, mode, 2);
        Provider2 keyExecutor = ModuleDependencies.executorOf(modules);
        ExecutorFactory keyTask = new ExecutorFactory(keys, keyExecutor, 8);
        new FrameFactory(5);
        Provider2 overrideExecutor = ModuleDependencies.executorOf(modules);
        ConfigOverrideFactory executorOverride = new ConfigOverrideFactory(overrideExecutor, 4);
        Provider2 processorInspector = ModuleDependencies.inspectorOf(modules);
        ProcessorFactory inspectorProcessor = new ProcessorFactory(processorInspector, 6);
        Provider2 interceptorExecutor = ModuleDependencies.executorOf(modules);
        InterceptorFactory interceptor = new InterceptorFactory(inspectorProcessor, interceptorExecutor, 3);
        NavigationFactory connectionNavigation = new NavigationFactory(connectionSource, 2);
        Provider2 headerExecutor = ModuleDependencies.executorOf(modules);
        HeaderFactory headers = new HeaderFactory(connectionNavigation, headerExecutor, 2);
        Provider2 adapters = modules.adapterProvider;
        // Combines connections, the module adapter provider and hostTopics. It is then paired with
        // an executor to become a task-set entry.
        AdapterFactory connectionAdapter = new AdapterFactory(connectionSource, adapters, hostTopics, 0);
        Provider2 adapterExecutor = ModuleDependencies.executorOf(modules);
        FeatureFactory adapterFeature = new FeatureFactory(connectionAdapter, adapterExecutor, 1);
        SplashSettings splashSettings = modules.splashSettings;
        Provider2 splashSource = modules.splashProvider;
        Provider2 splashMediation = ModuleDependencies.mediationOf(modules);
        FormatListenerFactory splashListener = new FormatListenerFactory(splashSettings, splashSource, splashMediation, 0);
        ContextProvider2 sizeContext = ModuleDependencies.contextOf(modules);
        SettingsSupplier sizeSettings = ModuleDependencies.settingsOf(modules);
        CompositeFactory sizeComposite = new CompositeFactory(sizeContext, connectionSource, sizeSettings, 5);
        Provider2 sizeExecutor = ModuleDependencies.executorOf(modules);
        SizeFactory sizes = new SizeFactory(sizeComposite, sizeExecutor, 3);
        OverlaySettings overlaySettings = modules.overlaySettings;
        Provider2 overlaySource = modules.overlayProvider;
        Provider2 overlayMediation = ModuleDependencies.mediationOf(modules);
        Provider2 overlayExecutor = ModuleDependencies.executorOf(modules);
        FormatLoaderFactory overlayLoader = new FormatLoaderFactory(overlaySettings, overlaySource, overlayMediation, overlayExecutor, 0);
        ContextProvider2 historyContext = ModuleDependencies.contextOf(modules);
        HistoryFactory historyFactory = new HistoryFactory(historyContext, 1);
        ContextProvider2 storageContext = ModuleDependencies.contextOf(modules);
        // Wraps the history factory with a storage context. It is added to the task set as a
        // collection contribution, not a single one.
        StorageFactory historyStorage = new StorageFactory(historyFactory, storageContext, 5, false);
        AudioSettings audioSettings = modules.audioSettings;
        Provider2 audioSource = modules.audioProvider;
        Provider2 audioMediation = ModuleDependencies.mediationOf(modules);
        Provider2 audioExecutor = ModuleDependencies.executorOf(modules);
        QualifierFactory audioQualifier = new QualifierFactory(audioSettings, audioSource, audioMediation, audioExecutor, 4);
        ContextProvider2 locatorContext = ModuleDependencies.contextOf(modules);
        ServiceLocatorFactory contextLocator = new ServiceLocatorFactory(locatorContext, 2);
        Provider2 locatorExecutor = ModuleDependencies.executorOf(modules);
        SizeFactory locatorSizes = new SizeFactory(contextLocator, locatorExecutor, 2);
        Provider2 errorCache = ModuleDependencies.cacheOf(modules);
        Provider2 errorConfig = ModuleDependencies.configOf(modules);
        ErrorReporterFactory connectionErrors = new ErrorReporterFactory(connectionSource, errorCache, errorConfig, 1);
        // appScope is used only here. The resource group combines this factory, the adapter
        // registry and the resource set, which holds one collection contribution and the mode
        // binding.
        AppScopeFactory appScopeFactory = new AppScopeFactory(1, appScope);
        this.resourceLoader = new ResourceLoader(handlerRegistry);
        ComponentHolder resourceHolder = new ComponentHolder(2, this.resourceLoader);
        SetBuilder resourceBuilder = ProviderSet.builder(1, 1);
        resourceBuilder.addCollectionProvider(resourceHolder);
        resourceBuilder.addProvider(mode);
        ProviderSet resources = resourceBuilder.build();
        ResourceGroupFactory resourceGroup = new ResourceGroupFactory(appScopeFactory, adapterRegistry, resources);
        Provider2 queueNetwork = ModuleDependencies.networkOf(modules);
        DelegatingSupplier queueDelegate = ModuleDependencies.delegateOf(modules);
        ResourceLoader resourceLoader = this.resourceLoader;
        ConnectionFactoryProvider exchangeConnections = this.connectionFactory;
        // The queue factory feeds lookup, and lookup feeds the timer. lookup is reused by the
        // exchange, lookupCookies, lookupPool and five of the late fields. The timer also feeds
        // the queue executor.
        Provider2 queueFactory = Provider2.provide(new QueueFactory(queueNetwork, queueDelegate, exchangeConnections, 0));
        Provider2 lookupNetwork = ModuleDependencies.networkOf(modules);
        Provider2 lookup = Provider2.provide(new LookupFactory(lookupNetwork, queueFactory, 1));
        TimerFactory timer = new TimerFactory(lookup, 3);
        ContextProvider2 exchangeContext = ModuleDependencies.contextOf(modules);
        Provider2 exchangeFlags = ModuleDependencies.flagsOf(modules);
        Provider2 exchangeUi = ModuleDependencies.uiOf(modules);
        Provider2 exchangeHandler = ModuleDependencies.handlerOf(modules);
        // Takes nine inputs. Among them are the timer and lookup built just above and the cookie
        // wrapper from the cookie path earlier.
        ExchangeFactory exchange = new ExchangeFactory(exchangeContext, timer, exchangeFlags, lookup, cookieWrapper, exchangeConnections, this.adConfig, exchangeUi, exchangeHandler);
        Provider2 decoderNetwork = ModuleDependencies.networkOf(modules);
        DecoderFactory networkDecoder = new DecoderFactory(0, decoderNetwork, exchangeConnections);
        GraphRequestFactory resourceRequests = new GraphRequestFactory(resources, 3);
        MonitorFactory hostMonitor = new MonitorFactory(2, hostSettings);
        ProducerSupplier monitorProducer = new ProducerSupplier(7, hostMonitor);
        ImpressionFactory featureImpressions = new ImpressionFactory(1, featureSourceValue);
        DelegatingSupplier gestureDelegate = ModuleDependencies.delegateOf(modules);
        GestureFactoryBinding connectionGesture = new GestureFactoryBinding(exchangeConnections, gestureDelegate, 6);
        Provider2 pipelineTime = ModuleDependencies.timeOf(modules);
        ContextProvider2 pipelineContext = ModuleDependencies.contextOf(modules);
        Provider2 pipelineHandler = ModuleDependencies.handlerOf(modules);
        Provider2 pipeline = Provider2.provide(new PipelineFactory(pipelineTime, pipelineContext, exchangeConnections, pipelineHandler, 0));
        Provider2 pipelineExecutor = ModuleDependencies.executorOf(modules);
        LoaderFactory pipelineLoader = new LoaderFactory(pipeline, pipelineExecutor, 2);
        Provider2 impressionImages = ModuleDependencies.imageOf(modules);
        // This image impressions instance is shared by the coordinator and the RTB loader.
        Provider2 imageImpressions = Provider2.provide(new ImpressionFactory(0, impressionImages));
        Provider2 coordinatorExecutor = ModuleDependencies.executorOf(modules);
        Provider2 metrics = modules.metricsProvider;
        Provider2 coordinatorImages = ModuleDependencies.imageOf(modules);
        Provider2 quota = modules.quotaProvider;
        CoordinatorFactory coordinator = new CoordinatorFactory(coordinatorExecutor, mode, metrics, adapterRegistry, exchangeConnections, imageImpressions, coordinatorImages, quota, hostTopics);
        DecoderFactory flagDecoder = new DecoderFactory(1, this.flagProvider, hostTopics);
        ContextProvider2 repositoryContext = ModuleDependencies.contextOf(modules);
        Provider2 repositoryLogger = ModuleDependencies.loggerOf(modules);
        Provider2 repositoryTaskExecutor = ModuleDependencies.executorOf(modules);
        RepositoryFactory contextRepository = new RepositoryFactory(repositoryContext, repositoryLogger, repositoryTaskExecutor, 3);
        Provider2 policyConfig = ModuleDependencies.configOf(modules);
        ContextProvider2 policyContext = ModuleDependencies.contextOf(modules);
        Provider2 policyExecutor = ModuleDependencies.executorOf(modules);
        SettingsSupplier policySettings = ModuleDependencies.settingsOf(modules);
        PolicyFactory policy = new PolicyFactory(policyConfig, policyContext, policyExecutor, topicsSource, exchangeConnections, policySettings);
        // The set holds 40 single contributions and 2 collection contributions (executorOverride
        // and historyStorage). modules.extensionProvider is added directly as one of the single
        // ones.
        SetBuilder taskBuilder = ProviderSet.builder(40, 2);
        taskBuilder.addProvider(reportTask);
        taskBuilder.addProvider(flagTask);
        taskBuilder.addProvider(videoListener);
        taskBuilder.addProvider(pairedTask);
        taskBuilder.addProvider(bannerAdapter);
        taskBuilder.addProvider(interstitialAdapter);
        taskBuilder.addProvider(rewardedLoader);
        taskBuilder.addProvider(reportTracker);
        taskBuilder.addProvider(nativeRenderer);
        taskBuilder.addProvider(tracker);
        taskBuilder.addProvider(appOpenListener);
        taskBuilder.addProvider(requestTask);
        taskBuilder.addProvider(executorBinding);
        taskBuilder.addProvider(renderInBrowserFeature);
        taskBuilder.addProvider(mediation);
        taskBuilder.addProvider(overlayGesture);
        taskBuilder.addProvider(queries);
        taskBuilder.addProvider(keyTask);
        taskBuilder.addCollectionProvider(executorOverride);
        taskBuilder.addProvider(interceptor);
        taskBuilder.addProvider(headers);
        taskBuilder.addProvider(adapterFeature);
        taskBuilder.addProvider(splashListener);
        taskBuilder.addProvider(sizes);
        taskBuilder.addProvider(overlayLoader);
        taskBuilder.addCollectionProvider(historyStorage);
        taskBuilder.addProvider(audioQualifier);
        taskBuilder.addProvider(locatorSizes);
        taskBuilder.addProvider(connectionErrors);
        taskBuilder.addProvider(resourceGroup);
        taskBuilder.addProvider(exchange);
        taskBuilder.addProvider(networkDecoder);
        taskBuilder.addProvider(resourceRequests);
        taskBuilder.addProvider(monitorProducer);
        taskBuilder.addProvider(featureImpressions);
        taskBuilder.addProvider(connectionGesture);
        taskBuilder.addProvider(pipelineLoader);
        taskBuilder.addProvider(modules.extensionProvider);
        taskBuilder.addProvider(coordinator);
        taskBuilder.addProvider(flagDecoder);
        taskBuilder.addProvider(contextRepository);
        taskBuilder.addProvider(policy);
        ProviderSet tasks = taskBuilder.build();
        ContextProvider2 workerContext = ModuleDependencies.contextOf(modules);
        Provider2 workerClock = ModuleDependencies.clockOf(modules);
        // The worker combines the context, the 42-entry task set, the service locator and the
        // clock. The dispatcher is its only consumer.
        WorkerFactory worker = new WorkerFactory(workerContext, tasks, this.serviceLocator, workerClock);
        Provider2 arbiterNetwork = ModuleDependencies.networkOf(modules);
        Provider2 arbiterUi = ModuleDependencies.uiOf(modules);
        // The arbiter feeds a handler queue, which becomes the one collection contribution of the
        // observer set. The arbiter is also reused later for arbiterConfig.
        Provider2 arbiter = Provider2.provide(new ArbiterFactory(arbiterNetwork, arbiterUi, this.connectionFactory, this.flagProvider));
        Provider2 arbiterQueue = Provider2.provide(new HandlerQueueFactory(arbiter, 1));
        SetBuilder arbiterBuilder = ProviderSet.builder(0, 1);
        arbiterBuilder.addCollectionProvider(arbiterQueue);
        ProviderSet arbiterQueues = arbiterBuilder.build();
        Provider2 observers = Provider2.provide(new ObserverSetFactory(arbiterQueues, 1));
        SettingsSupplier dispatchSettings = ModuleDependencies.settingsOf(modules);
        Provider2 dispatch = modules.dispatchProvider;
        Provider2 dispatchCache = ModuleDependencies.cacheOf(modules);
        Provider2 dispatchConfig = ModuleDependencies.configOf(modules);
        // Takes twelve inputs, including the worker, the observers, the events, scopeTracker and
        // timestampProvider. The dispatcher is consumed by the gateway and by the renderer host.
        DispatcherFactory dispatcher = new DispatcherFactory(dispatchRequests, dispatchSettings, dispatch, this.scopeTracker, dispatchCache, events, dispatchConfig, this.timestampProvider, worker, this.connectionFactory, observers, hostTopics);
        ContextProvider2 gatewayContext = ModuleDependencies.contextOf(modules);
        Provider2 gatewayConfig = ModuleDependencies.configOf(modules);
        // The gateway feeds gatewayStorage, and gatewayStorage feeds gatewayProducer. The producer
        // joins the executor set, and gatewayStorage also backs the gatewayProcessor field.
        GatewayFactory gateway = new GatewayFactory(gatewayContext, dispatcher, this.queue, this.formatBinding, gatewayConfig);
        Provider2 gatewayStorageConfig = ModuleDependencies.configOf(modules);
        Provider2 gatewayStorage = Provider2.provide(new StorageFactory(gateway, gatewayStorageConfig, 3, false));
        Provider2 gatewayProducer = Provider2.provide(new ProducerSupplier(6, gatewayStorage));
        // Seven contributions in all: five single and two collection, the collections being
        // storage navigation and the execution-context memo. They are combined with
        // executionContext to form executorSet.
        SetBuilder executorBuilder = ProviderSet.builder(5, 2);
        executorBuilder.addProvider(cookieStoreListener);
        executorBuilder.addProvider(featureSet);
        executorBuilder.addProvider(repositoryListener);
        executorBuilder.addCollectionProvider(storageNavigation);
        executorBuilder.addCollectionProvider(executionMemo);
        executorBuilder.addProvider(preferenceThreads);
        executorBuilder.addProvider(gatewayProducer);
        ProviderSet executors = executorBuilder.build();
        this.executorSet = Provider2.provide(new ExecutorFactory(executionContext, executors, 4));
        LinkFactory hostLinks = new LinkFactory(2, hostSettings);
        Provider2 renderOptions = Provider2.provide(RenderOptionsBindings.DEFAULT);
        SettingsSupplier executorSettings = ModuleDependencies.settingsOf(modules);
        Provider2 executorFlags = ModuleDependencies.flagsOf(modules);
        Provider2 executorNetwork = ModuleDependencies.networkOf(modules);
        Provider2 executorTime = ModuleDependencies.timeOf(modules);
        // Takes nine inputs, among them the ad loader, the timer, the adapter registry and host
        // links.
        this.queueExecutor = Provider2.provide(new QueueExecutorFactory(adLoader, executorSettings, timer, executorFlags, adapterRegistry, hostLinks, renderOptions, executorNetwork, executorTime));
        // handlerSwitch, hostObserver and executionTask are each built once. Both the recursive
        // renderer and the renderer selector receive them.
        SwitchingBinding handlerSwitch = new SwitchingBinding(2, handlerRegistry);
        ObserverFactory hostObserver = new ObserverFactory(1, hostSettings);
        TaskFactoryBinding executionTask = new TaskFactoryBinding(1, executionContext);
        EventProvider windowValue = ModuleDependencies.windowOf(modules);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(windowValue, handlerSwitch, hostObserver, executionTask, adLoader, hostExecutor);
        MapProvider.Builder recursiveBuilder = MapProvider.builder(1);
        Provider2 executorSet = this.executorSet;
        recursiveBuilder.put("RecursiveRendererNative", recursiveRenderer);
        MapProvider recursiveRenderers = recursiveBuilder.build();
        // Wraps this while the constructor is still running. Fields assigned below this line, from
        // inspectorHandler onward, are still null here, so the renderer factories that receive
        // registryValue must not read them until construction ends.
        ValueProvider registryValue = ValueProvider.of(this);
        Provider2 rendererExchange = ModuleDependencies.exchangeOf(modules);
        CompositeFactory thirdPartyComposite = new CompositeFactory(adapterRegistry, registryValue, rendererExchange);
        Provider2 thirdPartyBidder = ModuleDependencies.bidderOf(modules);
        Provider2 queueExecutor = this.queueExecutor;
        Provider2 thirdPartySource = modules.thirdPartyRendererProvider;
        RendererAdapterFactory thirdPartyRenderer = new RendererAdapterFactory(dispatchRequests, thirdPartyBidder, thirdPartySource, thirdPartyComposite);
        Provider2 rtbImages = ModuleDependencies.imageOf(modules);
        LoaderFactory rtbLoader = new LoaderFactory(imageImpressions, rtbImages, 1);
        SettingsSupplier rtbSettings = ModuleDependencies.settingsOf(modules);
        RtbRendererFactory rtbFactory = new RtbRendererFactory(adapterRegistry, registryValue, rtbSettings);
        Provider2 rtbBidder = ModuleDependencies.bidderOf(modules);
        RendererAdapterFactory rtbRenderer = new RendererAdapterFactory(dispatchRequests, rtbBidder, rtbLoader, rtbFactory);
        // Both adapter renderers are built on dispatchRequests and a bidder source. Together with
        // the recursive and first-party maps, they give the renderer gateway four named renderers.
        MapProvider.Builder adapterRendererBuilder = MapProvider.builder(2);
        adapterRendererBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        adapterRendererBuilder.put("RtbRendererNative", rtbRenderer);
        MapProvider adapterRenderers = adapterRendererBuilder.build();
        ContextProvider2 inspectorContext = ModuleDependencies.contextOf(modules);
        // inspectorHandler and notifier are both created with SingleProvider.wrap. The
        // orchestrator receives the notifier.
        this.inspectorHandler = SingleProvider.wrap(new InspectorHandlerFactory(inspectorContext, 0));
        Provider2 notifierNetwork = ModuleDependencies.networkOf(modules);
        this.notifier = SingleProvider.wrap(new NotifierFactory(this.inspectorHandler, notifierNetwork, 2));
        ContextProvider2 errorContext = ModuleDependencies.contextOf(modules);
        Provider2 errorExecutor = ModuleDependencies.executorOf(modules);
        // Uses the service locator. The fetcher below receives this reporter.
        this.errorReporter = Provider2.provide(new ErrorReporterFactory(errorContext, errorExecutor, this.serviceLocator, 0));
        BootOptions bootOptions = modules.bootOptions;
        ServiceLocatorFactory bootLocator = new ServiceLocatorFactory(bootOptions, 0);
        Provider2 fetcherTime = ModuleDependencies.timeOf(modules);
        SettingsSupplier fetcherSettings = ModuleDependencies.settingsOf(modules);
        LocaleSupplier fetcherLocale = ModuleDependencies.localeOf(modules);
        Provider2 fetcherJobs = ModuleDependencies.jobsOf(modules);
        Provider2 fetcherTracker = ModuleDependencies.trackerOf(modules);
        // Takes nine inputs, including a service locator built from modules.bootOptions. The gate
        // and the orchestrator both take the resulting fetcher.
        this.fetcher = Provider2.provide(new FetcherFactory(adapterRegistry, fetcherTime, this.errorReporter, fetcherSettings, fetcherLocale, this.requestQueue, bootLocator, fetcherJobs, fetcherTracker));
        // This one clock is shared by the gate, the orchestrator and the first-party renderer.
        Provider2 clock = Provider2.provide(ClockBindings.DEFAULT);
        Provider2 gateExchange = ModuleDependencies.exchangeOf(modules);
        Provider2 gateClock = ModuleDependencies.clockOf(modules);
        Provider2 gateReporting = ModuleDependencies.reportingOf(modules);
        Provider2 gateSource = modules.gateProvider;
        // Must follow the fetcher, because it takes this.fetcher.
        Provider2 gate = Provider2.provide(new GateFactory(this.connectionFactory, gateExchange, this.fetcher, adapterRegistry, gateClock, gateReporting, gateSource, clock));
        Provider2 orchestratorTime = ModuleDependencies.timeOf(modules);
        SettingsSupplier orchestratorSettings = ModuleDependencies.settingsOf(modules);
        LocaleSupplier orchestratorLocale = ModuleDependencies.localeOf(modules);
        Provider2 orchestratorExecutor = ModuleDependencies.executorOf(modules);
        Provider2 orchestratorClock = ModuleDependencies.clockOf(modules);
        Provider2 orchestratorReporting = ModuleDependencies.reportingOf(modules);
        Provider2 orchestratorGate = modules.gateProvider;
        Provider2 orchestratorJobs = ModuleDependencies.jobsOf(modules);
        Provider2 orchestratorTracker = ModuleDependencies.trackerOf(modules);
        // Takes sixteen inputs. It receives both the gate built above and modules.gateProvider,
        // which the gate itself also read.
        OrchestratorFactory orchestrator = new OrchestratorFactory(adapterRegistry, this.notifier, orchestratorTime, orchestratorSettings, orchestratorLocale, this.requestQueue, this.connectionFactory, gate, this.fetcher, orchestratorExecutor, orchestratorClock, orchestratorReporting, orchestratorGate, clock,
                orchestratorJobs, orchestratorTracker);
        TaskFactoryBinding orchestratorTask = new TaskFactoryBinding(4, orchestrator);
        // Pairs the orchestrator with a task binding that wraps that same orchestrator. The
        // first-party renderer is its only consumer.
        ProviderWrapper orchestration = new ProviderWrapper(orchestrator, orchestratorTask, 2);
        Provider2 firstPartySource = modules.firstPartyProvider;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(registryValue, orchestration, firstPartySource, clock, this.adConfig);
        MapProvider.Builder firstPartyBuilder = MapProvider.builder(1);
        firstPartyBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        MapProvider firstPartyRenderers = firstPartyBuilder.build();
        EventProvider selectorWindow = ModuleDependencies.windowOf(modules);
        BootOptions selectorBootOptions = modules.bootOptions;
        Provider2 rendererSelector = Provider2.provide(new RendererSelectorFactory(selectorWindow, hostObserver, executionTask, handlerSwitch, selectorBootOptions, adLoader));
        // Joins the recursive, adapter and first-party renderer maps with the selector and the
        // resource loader. The renderer pipeline and the native host both take the result.
        Provider2 rendererGateway = Provider2.provide(new GatewayFactory(recursiveRenderers, adapterRenderers, firstPartyRenderers, rendererSelector, resourceLoader));
        Provider2 pipelineTaskExecutor = ModuleDependencies.executorOf(modules);
        PipelineFactory rendererPipeline = new PipelineFactory(pipelineTaskExecutor, rendererGateway, adLoader, queueExecutor, 1);
        ContextProvider2 hostContext = ModuleDependencies.contextOf(modules);
        Provider2 hostReporting = ModuleDependencies.reportingOf(modules);
        Provider2 hostTaskExecutor = ModuleDependencies.executorOf(modules);
        // Takes twelve inputs, covering the executor set, queue executor, renderer gateway,
        // pipeline, ad config and both executors.
        NativeHostFactory nativeHost = new NativeHostFactory(hostContext, dispatchRequests, adLoader, executorSet, queueExecutor, hostReporting, rendererGateway, hostTaskExecutor, hostExecutor, this.serviceLocator, rendererPipeline, this.adConfig);
        CookieHandlerFactory lookupCookies = new CookieHandlerFactory(lookup, 1);
        Provider2 featureProcessor = Provider2.provide(new ProcessorFactory(features, 1));
        SetBuilder hostSetBuilder = ProviderSet.builder(2, 0);
        hostSetBuilder.addProvider(lookupCookies);
        hostSetBuilder.addProvider(featureProcessor);
        ProviderSet hostSet = hostSetBuilder.build();
        // Switches over a two-entry set: cookie handling on lookup and the feature processor.
        Provider2 hostSwitch = Provider2.provide(new SwitchingBinding(0, hostSet));
        // ValueProvider.ofNullable is given a literal null here. The renderer host receives the
        // result as the argument that follows hostSwitch.
        ValueProvider emptyValue = ValueProvider.ofNullable(null);
        ContextProvider2 processorContext = ModuleDependencies.contextOf(modules);
        ProcessorFactory contextProcessor = new ProcessorFactory(processorContext, 3);
        FrameSettings frameSettings = modules.frameSettings;
        MemoProvider frameMemo = new MemoProvider(5, frameSettings);
        ContextProvider2 actionContext = ModuleDependencies.contextOf(modules);
        ActionHolderModule actionHolder = modules.actionHolder;
        Provider2 actions = modules.actionProvider;
        Provider2 actionPermissions = ModuleDependencies.permissionsOf(modules);
        GatewayFactory actionGateway = new GatewayFactory(actionContext, actionHolder, frameMemo, actions, actionPermissions);
        HandlerNodeFactory handlerNode = new HandlerNodeFactory(contextProcessor, actionGateway, 3);
        // The keyring and the action gateway build keyringLookup. The network adapter uses it and
        // is stored under the key "Network" in a one-entry KeyedProducerMap.
        KeyringFactory keyring = new KeyringFactory(adapterRegistry, 4);
        LookupFactory keyringLookup = new LookupFactory(keyring, actionGateway, 3);
        ContextProvider2 networkContext = ModuleDependencies.contextOf(modules);
        Provider2 networkExecutor = ModuleDependencies.executorOf(modules);
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(networkContext, this.connectionFactory, keyringLookup, networkExecutor, this.queue, this.serviceLocator);
        LinkedHashMap networkAdapters = LinkedHashMapWrapper.withCapacity(1);
        networkAdapters.put("Network", networkAdapter);
        KeyedProducerMap networkMap = new KeyedProducerMap(networkAdapters);
        PoolFactory lookupPool = new PoolFactory(0, lookup);
        Provider2 featureRequests = Provider2.provide(new GraphRequestFactory(features, 0));
        ContextProvider2 originContext = ModuleDependencies.contextOf(modules);
        SettingsSupplier originSettings = ModuleDependencies.settingsOf(modules);
        Provider2 originConfig = ModuleDependencies.configOf(modules);
        Provider2 originVideo = ModuleDependencies.videoOf(modules);
        Provider2 originPermissions = ModuleDependencies.permissionsOf(modules);
        Provider2 origin = Provider2.provide(new OriginFactory(originContext, this.connectionFactory, originSettings, originConfig, originVideo, originPermissions, 0));
        Provider2 originQueue = Provider2.provide(new HandlerQueueFactory(origin, 2));
        Provider2 clickHandler = modules.clickHandlerProvider;
        Provider2 clickProcessor = Provider2.provide(new ProcessorFactory(clickHandler, 0));
        Provider2 repositoryHandler = Provider2.provide(new InspectorHandlerFactory(repositories, 2));
        ObservationFactory storageObservation = new ObservationFactory(this.storage, 1);
        ListenerFactory executionListener = new ListenerFactory(0, executionContext);
        ViewBinder preferenceViews = new ViewBinder(preferences, 1);
        ContextProvider2 deferredContext = ModuleDependencies.contextOf(modules);
        Provider2 deferredRequests = ModuleDependencies.requestOf(modules);
        PairedFactory deferredPair = new PairedFactory(1, deferredRequests, deferredContext);
        Provider2 deferred = Provider2.provide(new DeferredFactory(deferredPair, 1));
        ContextProvider2 queryContext = ModuleDependencies.contextOf(modules);
        Provider2 queryClock = ModuleDependencies.clockOf(modules);
        Provider2 contextQueries = Provider2.provide(new QueryFactory(queryContext, queryClock));
        Provider2 locator = Provider2.provide(new LocatorFactory(contextQueries, 4));
        // The set holds eight single contributions and two collection contributions. Wrapped in
        // QuerySetFactory, it pairs with the network map to give networkHeaders.
        SetBuilder networkBuilder = ProviderSet.builder(8, 2);
        networkBuilder.addProvider(lookupPool);
        networkBuilder.addProvider(featureRequests);
        networkBuilder.addProvider(originQueue);
        networkBuilder.addProvider(clickProcessor);
        networkBuilder.addProvider(repositoryHandler);
        networkBuilder.addCollectionProvider(storageObservation);
        networkBuilder.addCollectionProvider(executionListener);
        networkBuilder.addProvider(preferenceViews);
        networkBuilder.addProvider(deferred);
        networkBuilder.addProvider(locator);
        ProviderSet networkTasks = networkBuilder.build();
        QuerySetFactory networkQueries = new QuerySetFactory(networkTasks, 0);
        HeaderFactory networkHeaders = new HeaderFactory(networkMap, networkQueries, 1);
        // The root of the graph, built from eleven inputs: the request handler, connections,
        // dispatchRequests, the 11-name handler table, the native host, the host switch, the null
        // value, the handler node, the dispatcher, network headers and the host executor.
        this.rendererHost = Provider2.provide(new RendererHostFactory(this.requestHandler, this.connectionFactory, dispatchRequests, handlers, nativeHost, hostSwitch, emptyValue, handlerNode, dispatcher, networkHeaders, hostExecutor));
        Provider2 storageProvider = this.storage;
        // From here on, each field wraps storage, lookup, features, executionContext or another
        // value built above. No later statement in the constructor reads these fields.
        this.serviceLocatorBinding = new ServiceLocatorFactory(storageProvider, 1);
        this.emptyBinding = new EmptyBinding(2);
        this.optionsBinding = new OptionsBinding(lookup, 1);
        this.viewBinder = new ViewBinder(storageProvider, 0);
        this.delegatingBinding = new DelegatingBinding(4, executionContext);
        this.permissionGate = new PermissionGate(hostSettings);
        this.threadBinding = new ThreadBinding(lookup, 0);
        this.optOutSetting = Provider2.provide(new OptOutSettingFactory(features, 1));
        this.configFactory = new ConfigFactory(storageProvider, 3);
        this.componentHolder = new ComponentHolder(1, executionContext);
        this.cookieStore = new CookieStoreFactory(lookup, 0);
        this.configOverride = Provider2.provide(new ConfigOverrideFactory(features, 3));
        this.requestFactory = new GraphRequestFactory(storageProvider, 1);
        this.consentFactory = new ConsentFactory(4, executionContext);
        this.observerFactory = new ObserverFactory(3, executionContext);
        this.settingsHolder = new SettingsHolder();
        this.stateFactory = new StateFactory(1);
        this.clockFactory = new ClockFactory(1, executionContext);
        this.observation = Provider2.provide(new ObservationFactory(lookup, 0));
        this.arbiterConfig = Provider2.provide(new ConfigOverrideFactory(arbiter, 2));
        this.featureConfig = Provider2.provide(new ConfigFactory(features, 2));
        this.history = Provider2.provide(new HistoryFactory(repositories, 0));
        // The only place where the viewDelegate argument is used.
        this.viewFlag = new FlagProvider(viewDelegate, storageProvider);
        this.monitorFactory = new MonitorFactory(3, executionContext);
        this.contextState = new StateFactory(executionContext);
        this.overlay = Provider2.provide(new OverlayFactory(contextQueries, 0));
        this.gatewayProcessor = Provider2.provide(new ProcessorFactory(gatewayStorage, 4));
        ProcessorFactory storageProcessor = new ProcessorFactory(storageProvider, 2);
        InitializerFactory executionInitializer = new InitializerFactory(2, executionContext);
        // Two collection contributions, one from storage and one from the execution context.
        // LinkFactory wraps them to form initializer.
        SetBuilder initializerBuilder = ProviderSet.builder(0, 2);
        initializerBuilder.addCollectionProvider(storageProcessor);
        initializerBuilder.addCollectionProvider(executionInitializer);
        ProviderSet initializers = initializerBuilder.build();
        this.initializer = Provider2.provide(new LinkFactory(3, initializers));
        this.switchingBinding = new SwitchingBinding(1, executionContext);
        this.emptySet = new EmptySetSupplier();
        this.producer = new ProducerSupplier(4, executionContext);
        this.valueBridge = new ValueBridge(executionContext);
        this.loggingBinding = new LoggingBinding(3, executionContext);
        this.preferenceClock = new ClockFactory(4, preferences);
        this.secondaryEmptyBinding = new EmptyBinding(3);
        // A one-collection set built from the execution context. TopicsFactory wraps it to form
        // topics.
        TopicsFactory executionTopics = new TopicsFactory(5, executionContext);
        SetBuilder topicsBuilder = ProviderSet.builder(0, 1);
        topicsBuilder.addCollectionProvider(executionTopics);
        ProviderSet topicsSet = topicsBuilder.build();
        this.topics = Provider2.provide(new TopicsFactory(4, topicsSet));
        // The eleven EmptyBinding fields get the integers 0 through 10 in declaration order. The
        // six event providers below get 11 through 16. Each is a new object, so emptyBinding and
        // secondaryEmptyBinding are separate instances from cacheExtraBinding and
        // cacheFallbackBinding, even though their arguments are equal.
        this.accountBinding = new EmptyBinding(0);
        this.accountExtraBinding = new EmptyBinding(1);
        this.cacheExtraBinding = new EmptyBinding(2);
        this.cacheFallbackBinding = new EmptyBinding(3);
        this.cachePrimaryBinding = new EmptyBinding(4);
        this.cacheSecondaryBinding = new EmptyBinding(5);
        this.cacheTertiaryBinding = new EmptyBinding(6);
        this.compositeBinding = new EmptyBinding(7);
        this.serviceBinding = new EmptyBinding(8);
        this.sessionBinding = new EmptyBinding(9);
        this.sessionExtraBinding = new EmptyBinding(10);
        // Twenty separate EmptySetSupplier instances, one per field. emptySet above is yet another
        // instance.
        this.accountCollection = new EmptySetSupplier();
        this.accountExtraCollection = new EmptySetSupplier();
        this.attachmentCollection = new EmptySetSupplier();
        this.cacheExtraCollection = new EmptySetSupplier();
        this.cachePrimaryCollection = new EmptySetSupplier();
        this.cacheSecondaryCollection = new EmptySetSupplier();
        this.cacheTertiaryCollection = new EmptySetSupplier();
        this.clockCollection = new EmptySetSupplier();
        this.compositeCollection = new EmptySetSupplier();
        this.delegatingCollection = new EmptySetSupplier();
        this.localeCollection = new EmptySetSupplier();
        this.networkCollection = new EmptySetSupplier();
        this.serviceFactoryCollection = new EmptySetSupplier();
        this.repositoryCollection = new EmptySetSupplier();
        this.repositoryExtraCollection = new EmptySetSupplier();
        this.serviceCollection = new EmptySetSupplier();
        this.serviceExtraCollection = new EmptySetSupplier();
        this.sessionCollection = new EmptySetSupplier();
        this.sessionExtraCollection = new EmptySetSupplier();
        this.settingsCollection = new EmptySetSupplier();
        // Each event provider wraps its own fresh EmptyBinding through EventProvider.of.
        this.baseProvider = EventProvider.of(new EmptyBinding(11));
        this.eventsProvider = EventProvider.of(new EmptyBinding(12));
        this.configProvider = EventProvider.of(new EmptyBinding(13));
        this.cacheConfigProvider = EventProvider.of(new EmptyBinding(14));
        this.featureProvider = EventProvider.of(new EmptyBinding(15));
        this.workerProvider = EventProvider.of(new EmptyBinding(16));
    }

    /**
     * Creates a new ActivityHolder on every call; nothing is cached here. It passes the shared
     * modules and this registry along with the caller's request, source and listener.
     */
    @Override
    public final ActivityHolder createActivityHolder(RequestContext request, AdHolderModule source, ScopeListener listener) {
        return new ActivityHolder(modules, self, request, source, listener);
    }

    /**
     * Creates a new ComponentGraph on every call, from the shared modules, this registry and the
     * caller's request, source and callback.
     */
    @Override
    public final ComponentGraph createComponentGraph(RequestContext request, AdHolderModule source, ServiceComponents2 callback) {
        return new ComponentGraph(modules, self, request, source, callback);
    }

    /**
     * Resolves the root by calling get on rendererHost, which is the first point where the
     * assembled graph produces a value. The field is declared as Provider2 without a type
     * argument, so the cast is checked only at run time, and a value of another type raises
     * ClassCastException here.
     */
    public final RendererHost getRendererHost() {
        return (RendererHost) rendererHost.get();
    }
}
