/*
 * Assembles a dependency graph of provider and factory objects in one constructor, drawing its
 * inputs from a ModuleDependencies instance, a SetHolder and six other arguments, and exposes
 * selected nodes as public final fields. A few nodes are built once and passed into many others:
 * connectionFactoryProvider, coreServiceProvider, the signal service, storeProvider,
 * listenerProvider and orderedTaskProvider. Related contributions are grouped into ProviderSets
 * and string-keyed MapProviders, and each group is handed to a single consumer. These groups feed
 * a chain that ends in loaderAssemblyProvider, which getResult reads and casts to LoadResult.
 * createSession passes the stored module and this component to each new AdSession, so all wiring
 * is in place once the constructor returns.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Builds and holds the provider graph of this component.
 */
public final class AdRuntimeComponent extends BaseComponent {
    /**
     * Holds the same reference as this. It is set by a field initializer, so it is assigned before
     * the constructor body runs, and createSession hands it to every AdSession it creates.
     */
    public final AdRuntimeComponent self = this;
    /**
     * Kept so that createSession can pass it on. The constructor reads most of its inputs from
     * this object, either through its fields, such as module.context, or through the static
     * ModuleDependencies accessor methods.
     */
    public final ModuleDependencies module;
    /**
     * The SetHolder argument, passed into many nodes below: indexedHolder, sessionTaskProvider,
     * the session TaskKey, and most of the fields assigned in the final block of the constructor.
     */
    public final SetHolder module2;
    /**
     * Built from the module's context and device info. It is shared by sessionHolder and by
     * exchangeFactory, which is one of the background task contributions.
     */
    public final Provider2 filterProvider;
    public final SessionHolderBinding sessionHolder;
    public final ScopeTracker scopeTracker;
    public final EventProvider defaultIdProvider;
    public final Provider2 backedTaskProvider;
    public final ValueProvider factorySourceValue;
    public final Provider2 serviceProvider;
    public final Provider2 wrappedServiceProvider;
    /**
     * Built from serviceConfig alone. It is the most widely shared node: the flag, core service,
     * async, dispatch, engine, renderer, adapter, router and loader nodes all receive it, some of
     * them through the local aliases connections and sharedConnections.
     */
    public final ConnectionFactoryProvider connectionFactoryProvider;
    public final Provider2 flagProvider;
    /**
     * Combines the app context, repository, device info, connections, flags, flagSource and notify
     * provider. It later feeds pairProvider, the pipeline service bundle, exchangeFactory,
     * engineAssembly, the first-party renderer and networkHandler.
     */
    public final Provider2 coreServiceProvider;
    public final Provider2 initializerProvider;
    public final Provider2 pairProvider;
    public final Provider2 wrapperProvider;
    public final Provider2 storeProvider;
    public final ProviderHolderBinding providerHolder;
    public final IndexedHolder indexedHolder;
    public final Provider2 providerFactory8;
    public final ThreadFactory2 configThreadFactory;
    public final Provider2 signalsProvider;
    public final Provider2 rendererSignalsProvider;
    public final Provider2 processingProvider;
    public final Provider2 serviceSignalProvider;
    public final Provider2 moduleRefProvider;
    public final Provider2 sessionTaskProvider;
    /**
     * The one ConstantFactory field. It wraps PrivacyDefaults.CONSENT, and the same instance is
     * also registered in the handler map under the key "setPrivacyPreservingApiConsent".
     */
    public final ConstantFactory privacyConsentProvider;
    public final Provider2 serviceTaskProvider;
    public final Provider2 queueExecutorProvider;
    public final Provider2 eventRouterProvider;
    /**
     * Final node of the main chain, which getResult reads. It is assigned after every node it
     * depends on has been created.
     */
    public final Provider2 loaderAssemblyProvider;
    /**
     * This field and those after it are assigned in the closing block of the constructor. Most of
     * them are built from the store provider, the SetHolder, listenerProvider or serviceProvider.
     */
    public final RefFactory refFactory;
    public final ProviderFactory2 providerFactory;
    public final NavigationFactory navigationFactory;
    public final ViewBinder viewBinder;
    public final ComponentHolder delegateFactory;
    public final ConfigBinding configProvider;
    public final PermissionChecker permissionChecker;
    public final SessionHolderBinding listenerSessionHolder;
    public final Provider2 alarmProvider;
    public final RequestFactory3 requestFactory;
    public final ConsentFactory consentFactory;
    public final ObserverFactory observerFactory;
    public final ThreadFactory2 listenerThreadFactory;
    public final Provider2 optOutProvider;
    public final ConfigFactory configFactory;
    public final ComponentHolder componentHolder;
    public final SettingsHolder settingsHolder;
    public final StateFactory stateFactory;
    public final ClockFactory clockFactory;
    public final Provider2 orderedQueueProvider;
    public final Provider2 asyncAlarmProvider;
    public final Provider2 configFactoryProvider;
    public final Provider2 handleProvider;
    public final FlagProvider miscFlagProvider;
    public final IndexedSupplier indexedSupplier;
    public final StateFactory sessionStateFactory;
    public final Provider2 contextTaskProvider;
    public final Provider2 gatewayRefProvider;
    public final Provider2 lifecycleKeeperProvider;
    /**
     * Not the same object as the local listenerSwitch built in the constructor. This field wraps
     * the SetHolder, while listenerSwitch wraps the two-element listener set and is passed to
     * LoaderAssembly.
     */
    public final SwitchingProvider switchingProvider;
    public final EmptySetSupplier emptySetSupplier;
    public final ProducerSupplier producerSupplier;
    public final Provider2 initializerSetProvider;
    public final ProviderFactory2 secondaryProviderFactory;
    public final ProbeFactory probeFactory;

    /**
     * Each argument is stored or wired once. miscUtil reaches only miscFlagProvider, configValue
     * only the overlay handler, and requestConfig and factorySource are each wrapped with
     * ValueProvider.ofNullable. moduleInfo feeds a ComponentHolder and an IndexedHolder, and
     * serviceConfig reaches eight nodes directly. The construction order follows the dependencies,
     * so every value exists before any line that passes it on.
     */
    public AdRuntimeComponent(
            ModuleDependencies module,
            MiscUtil miscUtil,
            SetHolder module2,
            AdRequestModule serviceConfig,
            LogSource configValue,
            ModuleInfo2 moduleInfo,
            FactorySource factorySource,
            RequestConfig requestConfig
    ) {
        this.module = module;
        this.module2 = module2;
        // The context is read from module.context here and again at two later points. From the job
        // task onwards the code uses ModuleDependencies.contextOf(module) instead, fetching the
        // value afresh each time.
        ContextProvider2 context = module.context;
        DeviceInfo deviceInfo = module.deviceInfo();
        // The provider is assigned to the field before sessionHolder wraps it, because
        // sessionHolder's constructor receives the field's current value.
        filterProvider = Provider2.of(new FilterFactory(context, deviceInfo, 5));
        this.sessionHolder = new SessionHolderBinding(filterProvider, 3);
        ContextProvider2 appContext = module.context;
        this.scopeTracker = new ScopeTracker(appContext);
        // A default id constant wrapped as a provider. Both backedTaskProvider and dispatchSetup
        // receive this same instance.
        this.defaultIdProvider = Provider2.of(DefaultsHolder.DEFAULT_ID);
        AppInfoProvider appInfo = module.appInfo;
        ConfigKey configKey = Assertions.DEFAULT_CONFIG;
        // Combines the app context, the scope tracker, app info, the default ConfigKey from
        // Assertions and the default id provider. The result is reused by serviceProvider, the
        // signal collector and fetchProvider.
        this.backedTaskProvider = Provider2.of(new ProviderBackedTask(appContext, this.scopeTracker, appInfo, configKey, this.defaultIdProvider));
        // Wrapped with ofNullable rather than of, so the factorySource argument goes through the
        // nullable path. Both serviceProvider and factorySourceInput read it.
        this.factorySourceValue = ValueProvider.ofNullable(factorySource);
        this.serviceProvider = Provider2.of(new ServiceFactory16Binding(0, this.factorySourceValue, this.backedTaskProvider));
        // serviceProvider is used both directly and through this wrapper. The wrapper goes into
        // the session set, while the raw provider feeds serviceRefProvider, serviceRequests,
        // alarmProvider, optOutProvider and configFactoryProvider.
        this.wrappedServiceProvider = Provider2.of(new ServiceFactory4Binding(this.serviceProvider, 1));
        this.connectionFactoryProvider = new ConnectionFactoryProvider(serviceConfig);
        // The local alias flags, declared a few lines below, refers to this same provider, which
        // is also passed to flagDiskTask, asyncProvider and serviceTaskProvider.
        this.flagProvider = Provider2.of(new FlagProvider(this.connectionFactoryProvider, 4));
        Provider2 repositoryProvider = module.repositoryProvider;
        // A shared constant flag source. It is passed to coreServiceProvider, keyedTask, the
        // one-element flag set, compositeRequest and engineAssembly.
        FlagSource flagSource = ComparatorUtils.FLAG_SOURCE;
        Provider2 notifyProvider = module.notifyProvider;
        Provider2 flags = this.flagProvider;
        coreServiceProvider = Provider2.of(new CoreServiceBinding(appContext, repositoryProvider, deviceInfo, this.connectionFactoryProvider, flags, flagSource, notifyProvider));
        this.initializerProvider = Provider2.of(new InitializerFactory(3, serviceConfig));
        // Joins the core service, the repository and initializerProvider. handleProvider, pairKeys
        // and wrapperProvider are all built on it.
        this.pairProvider = Provider2.of(new ProviderPairBinding(coreServiceProvider, repositoryProvider, this.initializerProvider, 1));
        this.wrapperProvider = Provider2.of(new ProviderWrapper2(this.pairProvider, 4));
        Provider2 filterSourceProvider = module.filterSourceProvider;
        EventProvider lifecycleValue = module.lifecycleValue;
        // The store node, built from the module's filter source and lifecycle value. Through the
        // local alias store it also backs refFactory, viewBinder, requestFactory, configFactory,
        // miscFlagProvider, the store queue and storeRef.
        this.storeProvider = Provider2.of(new ServiceFactory18(filterSourceProvider, lifecycleValue, 2));
        this.providerHolder = new ProviderHolderBinding(this.storeProvider, 1);
        this.indexedHolder = new IndexedHolder(4, module2);
        Provider2 workerProvider = module.workerProvider;
        // Combines the module worker provider with connections and flags. configThreadFactory and
        // the configBinder in the update set both wrap it.
        this.providerFactory8 = Provider2.of(new ProviderFactory8Binding(workerProvider, this.connectionFactoryProvider, flags));
        configThreadFactory = new ThreadFactory2(this.providerFactory8, 3);
        this.signalsProvider = Provider2.of(SignalDefaults.SIGNALS_PROVIDER);
        this.rendererSignalsProvider = Provider2.of(ComparatorUtils.RENDERER_SIGNALS);
        // Holds two entries keyed by ComponentType. LinkedHashMap keeps insertion order, so
        // SIGNALS comes before RENDERER, and the requested size of 2 matches the number of puts.
        LinkedHashMap map = MapUtils.newLinkedHashMap(2);
        Provider2 signals = this.signalsProvider;
        // Each provider is passed to Checks.checkNotNull before it is put into the map, with
        // "provider" as the label.
        Checks.checkNotNull(signals, "provider");
        map.put(ComponentType.SIGNALS, signals);
        Provider2 rendererSignals = this.rendererSignalsProvider;
        Checks.checkNotNull(rendererSignals, "provider");
        map.put(ComponentType.RENDERER, rendererSignals);
        MapProvider signalMap = new MapProvider(map);
        SignalCollectorBinding signalCollector = new SignalCollectorBinding(this.backedTaskProvider, signalMap);
        // The signal map is combined with backedTaskProvider in the collector, and the processing
        // provider then wraps that collector. It is later added to the sources set as a collection
        // contribution.
        this.processingProvider = Provider2.of(new ProcessingFactory(2, signalCollector));
        // The two builder arguments match the contributions added below: two single providers and
        // no collections. Every ProviderSet builder in this constructor keeps these two numbers
        // equal to its addProvider and addCollectionProvider counts, so a change to one needs the
        // same change to the other.
        SetBuilder stagesBuilder = ProviderSet.builder(2, 0);
        stagesBuilder.addProvider(CoreStages.DEFAULT);
        stagesBuilder.addProvider(AuxiliaryStages.DEFAULT);
        ProviderSet stages = stagesBuilder.build();
        Provider2 pipelineSourceProvider = module.pipelineSourceProvider;
        Provider2 pipelineService = Provider2.of(new ServiceBundle(coreServiceProvider, stages, pipelineSourceProvider, 1));
        // The pipeline service bundles the core service, the two-stage set and the module's
        // pipeline source. It is then wrapped by a CacheFactory before it joins the sources set.
        Provider2 cachedPipeline = Provider2.of(new CacheFactory(pipelineService, 5));
        // Built over the store with 0. It is a separate instance from executorDecision, which is
        // built over the executor with 1 and goes into the task set.
        DecisionProvider decisionProvider = new DecisionProvider(this.storeProvider, 0);
        // A shared state factory constant. The same provider is passed to stateFilter, the first
        // GatewayProvider and the network AdapterAssembly.
        Provider2 stateProvider = Provider2.of(ComparatorUtils.STATE_FACTORY);
        ContextProvider2 moduleContext = module.context;
        RequestFactory3 contextRequestFactory = new RequestFactory3(moduleContext, 2);
        Provider2 binderSourceProvider = module.binderSourceProvider;
        // The binder chain runs from the request factory through the binder factory and binder
        // task to stateFilter and delegateProvider. binderFactory itself is reused by the gateway
        // created later on.
        BinderFactory binderFactory = new BinderFactory(contextRequestFactory, binderSourceProvider);
        Provider2 binderTaskRunner = module.binderTaskRunner;
        BinderTaskFactory binderTaskFactory = new BinderTaskFactory(binderFactory, binderTaskRunner, 2);
        FilterFactory stateFilter = new FilterFactory(stateProvider, binderTaskFactory, 3);
        Provider2 delegateProvider = Provider2.of(new ComponentHolder(6, stateFilter));
        // Sizes 2 and 2 match the four adds below. The processing and decision providers go in as
        // collection contributions, and the cached pipeline and delegate go in as single
        // providers.
        SetBuilder sourcesBuilder = ProviderSet.builder(2, 2);
        sourcesBuilder.addCollectionProvider(this.processingProvider);
        sourcesBuilder.addProvider(cachedPipeline);
        sourcesBuilder.addCollectionProvider(decisionProvider);
        sourcesBuilder.addProvider(delegateProvider);
        ProviderSet sources = sourcesBuilder.build();
        OrderingFactory orderingFactory = new OrderingFactory(sources, 4);
        EventProvider executor = module.executorProvider;
        // Ordering over the sources set, run on the module executor. This provider is reused by
        // joinedProvider, dispatchSetup, three renderers, networkHandler and LoaderAssembly.
        Provider2 orderedTaskProvider = Provider2.of(new ProviderTask(executor, orderingFactory, 3));
        this.serviceSignalProvider = Provider2.of(new SignalCollectorBinding(serviceConfig, moduleContext, 1));
        Provider2 joinedProvider = Provider2.of(new ProviderJoin(orderedTaskProvider, this.serviceSignalProvider, 1));
        Provider2 managerProvider = module.managerProvider;
        ConnectionFactoryProvider connections = this.connectionFactoryProvider;
        Provider2 eligibilityProvider = module.eligibilityProvider;
        // This begins the background task contributions that are collected into taskSet. Most of
        // them pair a factory with the module executor obtained above.
        FirstPartyFactory firstPartyFactory = new FirstPartyFactory(managerProvider, connections, moduleContext, eligibilityProvider);
        ServiceFactory firstPartyTask = new ServiceFactory(firstPartyFactory, executor, 4);
        FlagProvider contextFlags = new FlagProvider(moduleContext, 5);
        ServiceFactory contextFlagTask = new ServiceFactory(contextFlags, executor, 5);
        Provider2 groupProvider = module.groupProvider;
        Provider2 contextCacheProvider = module.contextCacheProvider;
        Provider2 signalService = this.serviceSignalProvider;
        Provider2 wrapperSource = module.wrapperProvider;
        MapFactory2 groupMap = new MapFactory2(groupProvider, contextCacheProvider, wrapperSource, 0);
        ProviderLoader groupLoader = new ProviderLoader(2, groupMap, executor);
        ConfigFactory contextConfig = new ConfigFactory(moduleContext, 4);
        UiTaskFactory contextConfigTask = new UiTaskFactory(2, executor, contextConfig);
        GroupConfig groupConfig = module.groupConfig;
        Provider2 viewProvider = module.viewProvider;
        // dataProvider is shared by ten of the task contributions, so changing it affects each of
        // them.
        Provider2 dataProvider = module.dataProvider;
        ProviderSetBuilder groupTask = new ProviderSetBuilder(groupConfig, viewProvider, dataProvider, 1);
        RemoteConfigSource remoteConfigSource = module.remoteConfigSource;
        Provider2 remoteConfigProvider = module.remoteConfigProvider;
        SessionFactoryBinding remoteConfigTask = new SessionFactoryBinding(remoteConfigSource, remoteConfigProvider, dataProvider, executor);
        AuthSource authSource = module.authSource;
        Provider2 expirationProvider = module.expirationProvider;
        NotifyFactory authTask = new NotifyFactory(authSource, expirationProvider, dataProvider, executor, 1);
        ExecutorBinding managerBinding = new ExecutorBinding(managerProvider, executor, 1);
        CdnSource cdnSource = module.cdnSource;
        Provider2 cdnProvider = module.cdnProvider;
        RoutingFactory cdnTask = new RoutingFactory(cdnSource, cdnProvider, dataProvider, executor, 0);
        Provider2 timestampProvider = module.timestampProvider;
        ExecutorBinding timestampBinding = new ExecutorBinding(timestampProvider, executor, 0);
        Provider2 subCookieProvider = module.subCookieProvider;
        LoggingFactory subCookieTask = new LoggingFactory(subCookieProvider, dataProvider, executor, 1);
        Provider2 taskSourceProvider = module.taskSourceProvider;
        ProviderTask contextTask = new ProviderTask(taskSourceProvider, moduleContext, 2);
        TaskChain contextTaskChain = new TaskChain(contextTask, executor);
        DecisionProvider executorDecision = new DecisionProvider(executor, 1);
        Provider2 connectionProvider = module.connectionProvider;
        KeyedFactory connectionKeys = new KeyedFactory(connectionProvider, 4);
        ServiceFactory16Binding connectionTask = new ServiceFactory16Binding(connectionKeys, executor, 2);
        AbTestSource abTestSource = module.abTestSource;
        Provider2 userPropertiesProvider = module.userPropertiesProvider;
        MetricsFactory abTestTask = new MetricsFactory(abTestSource, userPropertiesProvider, dataProvider, executor);
        ContextTaskFactory contextTaskFactory = new ContextTaskFactory(moduleContext, 1);
        GenericNotifier contextNotifier = new GenericNotifier(contextTaskFactory, executor, 7);
        // requestConfig may arrive as null, since it is wrapped with ofNullable. The holder and
        // ExecutorOperation then run it on the executor.
        ValueProvider requestConfigValue = ValueProvider.ofNullable(requestConfig);
        ComponentHolder requestConfigDelegate = new ComponentHolder(7, requestConfigValue);
        ExecutorOperation requestConfigTask = new ExecutorOperation(requestConfigDelegate, executor, 2);
        Provider2 keyedTaskProvider = module.keyedTaskProvider;
        KeyedTaskBinding keyedTask = new KeyedTaskBinding(keyedTaskProvider, connections, flagSource, 2);
        IndexedTaskBinding keyedIndexedTask = new IndexedTaskBinding(keyedTask, executor, 8);
        AlarmFactory executorAlarm = new AlarmFactory(executor, 4);
        ProviderRef workerRef = new ProviderRef(workerProvider, 6);
        InterceptorFactory workerInterceptor = new InterceptorFactory(workerRef, executor, 3);
        ProviderHolderBinding connectionHolder = new ProviderHolderBinding(connections, 2);
        HandlerFactory connectionHandler = new HandlerFactory(connectionHolder, executor, 2);
        Provider2 originProvider = module.originProvider;
        ProviderSetBuilder originSet = new ProviderSetBuilder(connections, originProvider, this.initializerProvider, 0);
        ServiceFactory16Binding originTask = new ServiceFactory16Binding(originSet, executor, 1);
        NetworkModule networkModule = module.networkModule;
        Provider2 holderProvider = module.holderProvider;
        LoggingFactory networkTask = new LoggingFactory(networkModule, holderProvider, dataProvider, 0);
        AppInfoProvider moduleAppInfo = module.appInfo;
        ServiceBundle contextBundle = new ServiceBundle(moduleContext, connections, moduleAppInfo, 5);
        SessionTask contextSessionTask = new SessionTask(contextBundle, executor, 3);
        OutputSource outputSource = module.outputSource;
        Provider2 outputProvider = module.outputProvider;
        NotifyFactory outputTask = new NotifyFactory(outputSource, outputProvider, dataProvider, executor, 0);
        HandleFactory contextHandle = new HandleFactory(moduleContext, 1);
        // Unlike the other tasks, this one takes the module context twice, once inside
        // HandleFactory and once directly, together with the flag false. It is added to the task
        // set as a collection contribution.
        ServiceFactory18 contextHandleTask = new ServiceFactory18(contextHandle, moduleContext, 5, false);
        JobSource jobSource = module.jobSource;
        Provider2 jobProvider = module.jobProvider;
        // From here on, executors come from ModuleDependencies.taskExecutorOf(module) rather than
        // the executor local read from module.executorProvider.
        Provider2 jobExecutor = ModuleDependencies.taskExecutorOf(module);
        QueueFactory jobTask = new QueueFactory(jobSource, jobProvider, dataProvider, jobExecutor, 4);
        ContextProvider2 refContext = ModuleDependencies.contextOf(module);
        RefFactory contextRef = new RefFactory(refContext, 2);
        Provider2 refExecutor = ModuleDependencies.taskExecutorOf(module);
        SessionTask contextRefTask = new SessionTask(contextRef, refExecutor, 2);
        Provider2 queryStorage = ModuleDependencies.storageOf(module);
        DeviceInfo queryDeviceInfo = ModuleDependencies.deviceInfoOf(module);
        // The query provider feeds listenerProvider, and ConfigBinding wraps that in turn.
        // listenerProvider is reused by exchangeFactory, the listener loader and queue,
        // navigationFactory, listenerSessionHolder, listenerThreadFactory and
        // orderedQueueProvider.
        Provider2 queryProvider = Provider2.of(new QueryFactory(queryStorage, queryDeviceInfo, connections, 0));
        Provider2 listenerStorage = ModuleDependencies.storageOf(module);
        Provider2 listenerProvider = Provider2.of(new ListenerFactoryBinding(listenerStorage, queryProvider, 1));
        ConfigBinding listenerConfig = new ConfigBinding(listenerProvider, 3);
        ContextProvider2 exchangeContext = ModuleDependencies.contextOf(module);
        Provider2 exchangeClock = ModuleDependencies.clockOf(module);
        Provider2 exchangeUserAgent = ModuleDependencies.userAgentOf(module);
        Provider2 exchangeHandler = ModuleDependencies.handlerOf(module);
        // Receives nine dependencies, including the shared filter, connection and core service
        // providers.
        ExchangeFactory exchangeFactory = new ExchangeFactory(exchangeContext, listenerConfig, exchangeClock, listenerProvider, filterProvider, connections, coreServiceProvider, exchangeUserAgent, exchangeHandler);
        Provider2 diskStorage = ModuleDependencies.storageOf(module);
        DiskTaskFactory storageTask = new DiskTaskFactory(0, diskStorage, connections);
        // A set with one element, holding only flagSource. It is consumed by flagRequestFactory.
        SetBuilder flagSetBuilder = ProviderSet.builder(1, 0);
        flagSetBuilder.addProvider(flagSource);
        ProviderSet flagSet = flagSetBuilder.build();
        RequestFactory3 flagRequestFactory = new RequestFactory3(flagSet, 3);
        IndexedSupplier serviceSupplier = new IndexedSupplier(2, serviceConfig);
        ProducerSupplier serviceProducer = new ProducerSupplier(7, serviceSupplier);
        InputFactory factorySourceInput = new InputFactory(1, this.factorySourceValue);
        ConnectionFactoryProvider sharedConnections = this.connectionFactoryProvider;
        DeviceInfo notifierDeviceInfo = ModuleDependencies.deviceInfoOf(module);
        GenericNotifier deviceNotifier = new GenericNotifier(sharedConnections, notifierDeviceInfo, 6);
        Provider2 pipelineTime = ModuleDependencies.timeOf(module);
        ContextProvider2 pipelineContext = ModuleDependencies.contextOf(module);
        Provider2 pipelineHandler = ModuleDependencies.handlerOf(module);
        Provider2 pipelineProvider = Provider2.of(new PipelineFactory(pipelineTime, pipelineContext, sharedConnections, pipelineHandler, 0));
        Provider2 pipelineExecutor = ModuleDependencies.taskExecutorOf(module);
        LinkFactory pipelineLink = new LinkFactory(pipelineProvider, pipelineExecutor, 2);
        Provider2 inputIdentity = ModuleDependencies.identityOf(module);
        // identityInputProvider is shared by compositeRequest and by the identity link that the
        // interstitial renderer uses later.
        Provider2 identityInputProvider = Provider2.of(new InputFactory(0, inputIdentity));
        Provider2 compositeExecutor = ModuleDependencies.taskExecutorOf(module);
        Provider2 metricsProvider = module.metricsProvider;
        Provider2 compositeIdentity = ModuleDependencies.identityOf(module);
        Provider2 queueProvider = module.queueProvider;
        Provider2 initializers = this.initializerProvider;
        CompositeRequest compositeRequest = new CompositeRequest(compositeExecutor, flagSource, metricsProvider, signalService, sharedConnections, identityInputProvider, compositeIdentity, queueProvider, initializers);
        DiskTaskFactory flagDiskTask = new DiskTaskFactory(1, this.flagProvider, initializers);
        ContextProvider2 locationContext = ModuleDependencies.contextOf(module);
        Provider2 location = ModuleDependencies.locationOf(module);
        Provider2 locationExecutor = ModuleDependencies.taskExecutorOf(module);
        ProviderPairBinding locationPair = new ProviderPairBinding(locationContext, location, locationExecutor, 3);
        ContextProvider2 keysContext = ModuleDependencies.contextOf(module);
        // contextKeys is reused by packageFactory and by topicsInitializer in the handler map.
        KeyedFactory contextKeys = new KeyedFactory(keysContext, 3);
        Provider2 packageTaskRunner = ModuleDependencies.taskRunnerOf(module);
        ContextProvider2 packageContext = ModuleDependencies.contextOf(module);
        Provider2 packageExecutor = ModuleDependencies.taskExecutorOf(module);
        AppInfoProvider packageAppInfo = ModuleDependencies.appInfoOf(module);
        PackageFactory packageFactory = new PackageFactory(packageTaskRunner, packageContext, packageExecutor, contextKeys, sharedConnections, packageAppInfo);
        // Sizes 38 and 2 match the adds below: executorAlarm and contextHandleTask are the two
        // collection contributions, and the other 38 calls, including module.inspectorProvider
        // taken straight from the module, are single providers.
        SetBuilder taskSetBuilder = ProviderSet.builder(38, 2);
        taskSetBuilder.addProvider(firstPartyTask);
        taskSetBuilder.addProvider(contextFlagTask);
        taskSetBuilder.addProvider(groupLoader);
        taskSetBuilder.addProvider(contextConfigTask);
        taskSetBuilder.addProvider(groupTask);
        taskSetBuilder.addProvider(remoteConfigTask);
        taskSetBuilder.addProvider(authTask);
        taskSetBuilder.addProvider(managerBinding);
        taskSetBuilder.addProvider(cdnTask);
        taskSetBuilder.addProvider(timestampBinding);
        taskSetBuilder.addProvider(subCookieTask);
        taskSetBuilder.addProvider(contextTaskChain);
        taskSetBuilder.addProvider(executorDecision);
        taskSetBuilder.addProvider(connectionTask);
        taskSetBuilder.addProvider(abTestTask);
        taskSetBuilder.addProvider(contextNotifier);
        taskSetBuilder.addProvider(requestConfigTask);
        taskSetBuilder.addProvider(keyedIndexedTask);
        taskSetBuilder.addCollectionProvider(executorAlarm);
        taskSetBuilder.addProvider(workerInterceptor);
        taskSetBuilder.addProvider(connectionHandler);
        taskSetBuilder.addProvider(originTask);
        taskSetBuilder.addProvider(networkTask);
        taskSetBuilder.addProvider(contextSessionTask);
        taskSetBuilder.addProvider(outputTask);
        taskSetBuilder.addCollectionProvider(contextHandleTask);
        taskSetBuilder.addProvider(jobTask);
        taskSetBuilder.addProvider(contextRefTask);
        taskSetBuilder.addProvider(exchangeFactory);
        taskSetBuilder.addProvider(storageTask);
        taskSetBuilder.addProvider(flagRequestFactory);
        taskSetBuilder.addProvider(serviceProducer);
        taskSetBuilder.addProvider(factorySourceInput);
        taskSetBuilder.addProvider(deviceNotifier);
        taskSetBuilder.addProvider(pipelineLink);
        taskSetBuilder.addProvider(module.inspectorProvider);
        taskSetBuilder.addProvider(compositeRequest);
        taskSetBuilder.addProvider(flagDiskTask);
        taskSetBuilder.addProvider(locationPair);
        taskSetBuilder.addProvider(packageFactory);
        ProviderSet taskSet = taskSetBuilder.build();
        Provider2 refPreferences = ModuleDependencies.preferencesOf(module);
        // Built from the module preferences. It is passed to workRequest, engineAssembly,
        // eventRouterProvider, networkHandler and the network adapter.
        moduleRefProvider = Provider2.of(new RefFactory(refPreferences, 3));
        ContextProvider2 workContext = ModuleDependencies.contextOf(module);
        Provider2 workExecutor = ModuleDependencies.backgroundExecutorOf(module);
        // The whole task set reaches dispatch through workRequest, together with the preferences
        // ref and the background executor.
        WorkRequest workRequest = new WorkRequest(workContext, taskSet, moduleRefProvider, workExecutor);
        Provider2 asyncStorage = ModuleDependencies.storageOf(module);
        Provider2 asyncUserAgent = ModuleDependencies.userAgentOf(module);
        // asyncProvider feeds both this one-element collection set and the asyncAlarmProvider
        // field.
        Provider2 asyncProvider = Provider2.of(new AsyncRequest(asyncStorage, asyncUserAgent, this.connectionFactoryProvider, this.flagProvider));
        Provider2 asyncQueueProvider = Provider2.of(new HandlerQueue(asyncProvider, 1));
        SetBuilder asyncSetBuilder = ProviderSet.builder(0, 1);
        asyncSetBuilder.addCollectionProvider(asyncQueueProvider);
        ProviderSet asyncSet = asyncSetBuilder.build();
        Provider2 asyncSetProvider = Provider2.of(new SetWrapperBinding(asyncSet, 1));
        AppInfoProvider dispatchAppInfo = ModuleDependencies.appInfoOf(module);
        Provider2 scopeProvider = module.scopeProvider;
        Provider2 dispatchCache = ModuleDependencies.cacheOf(module);
        Provider2 dispatchTaskRunner = ModuleDependencies.taskRunnerOf(module);
        // Takes twelve dependencies, among them the ordered tasks, the joined signal provider,
        // workRequest and the async set. The same dispatchSetup goes to the gateway and to
        // LoaderAssembly.
        DispatchSetup dispatchSetup = new DispatchSetup(orderedTaskProvider, dispatchAppInfo, scopeProvider, this.scopeTracker, dispatchCache, joinedProvider, dispatchTaskRunner, this.defaultIdProvider, workRequest, this.connectionFactoryProvider, asyncSetProvider, this.initializerProvider);
        ContextProvider2 gatewayContext = ModuleDependencies.contextOf(module);
        Provider2 gatewayTaskRunner = ModuleDependencies.taskRunnerOf(module);
        GatewayProvider gateway = new GatewayProvider(gatewayContext, dispatchSetup, stateProvider, binderFactory, gatewayTaskRunner);
        Provider2 gatewayServiceRunner = ModuleDependencies.taskRunnerOf(module);
        Provider2 gatewayProvider = Provider2.of(new ServiceFactory18(gateway, gatewayServiceRunner, 3, false));
        // The gateway is run through ServiceFactory18 on a task runner. The resulting
        // gatewayProvider is wrapped both by this producer, which joins the session set, and by
        // the gatewayRefProvider field.
        Provider2 gatewayProducer = Provider2.of(new ProducerSupplier(6, gatewayProvider));
        // Sizes 5 and 2 match the adds below: providerHolder and indexedHolder are the collection
        // contributions, and the other five are single providers.
        SetBuilder sessionSetBuilder = ProviderSet.builder(5, 2);
        sessionSetBuilder.addProvider(this.sessionHolder);
        sessionSetBuilder.addProvider(this.wrappedServiceProvider);
        sessionSetBuilder.addProvider(this.wrapperProvider);
        sessionSetBuilder.addCollectionProvider(this.providerHolder);
        sessionSetBuilder.addCollectionProvider(this.indexedHolder);
        sessionSetBuilder.addProvider(configThreadFactory);
        sessionSetBuilder.addProvider(gatewayProducer);
        ProviderSet sessionSet = sessionSetBuilder.build();
        // Joins the SetHolder with the session set. networkHandler receives it through the alias
        // sessionTasks.
        sessionTaskProvider = Provider2.of(new IndexedTaskBinding(module2, sessionSet, 4));
        EventProvider engineWorkValue = ModuleDependencies.workValueOf(module);
        ContextProvider2 engineContext = ModuleDependencies.contextOf(module);
        AppInfoProvider engineAppInfo = ModuleDependencies.appInfoOf(module);
        Provider2 engineExecutor = ModuleDependencies.taskExecutorOf(module);
        // Assembles engine dependencies, including flagSource, the preferences ref and the core
        // service. It is the first argument of LoaderAssembly.
        EngineAssembly engineAssembly = new EngineAssembly(engineWorkValue, engineContext, engineAppInfo, this.connectionFactoryProvider, flagSource, moduleRefProvider, coreServiceProvider, engineExecutor);
        ConsentState consentState = module.consentState;
        RuleFactory consentRule = new RuleFactory(consentState, 0);
        Provider2 serverDataAnalytics = ModuleDependencies.analyticsOf(module);
        KeyedFactory analyticsKeys = new KeyedFactory(serverDataAnalytics, 1);
        // A two-entry string-keyed map. handlerFilter later combines it with the nine-entry
        // handler map.
        MapProvider.Builder measurementBuilder = MapProvider.builder(2);
        measurementBuilder.put("setAppMeasurementNPA", consentRule);
        measurementBuilder.put("setInspectorServerData", analyticsKeys);
        MapProvider measurementHandlers = measurementBuilder.build();
        TokenLoader cookieLoader = new TokenLoader(signalService, 0);
        FlagProvider connectionFlags = new FlagProvider(connectionProvider, 0);
        Provider2 urlOptOutRunner = ModuleDependencies.taskRunnerOf(module);
        Provider2 sessionTasks = sessionTaskProvider;
        Provider2 urlOptOutProvider = Provider2.of(new OptOutFactory(urlOptOutRunner, 0));
        Provider2 verticalOptOutRunner = ModuleDependencies.taskRunnerOf(module);
        AlarmFactory verticalOptOut = new AlarmFactory(verticalOptOutRunner, 0);
        ContextProvider2 consentContext = ModuleDependencies.contextOf(module);
        ProviderHolderBinding consentHolder = new ProviderHolderBinding(consentContext, 0);
        Provider2 gestureAnalytics = ModuleDependencies.analyticsOf(module);
        ConfigFactory inspectorGesture = new ConfigFactory(gestureAnalytics, 0);
        Provider2 testModeAnalytics = ModuleDependencies.analyticsOf(module);
        AlarmFactory testMode = new AlarmFactory(testModeAnalytics, 1);
        privacyConsentProvider = ConstantFactory.of(PrivacyDefaults.CONSENT);
        InitializerFactory topicsInitializer = new InitializerFactory(0, contextKeys);
        // The size 9 matches the nine string keys put below. Each key maps to one handler node
        // built just above.
        MapProvider.Builder handlerBuilder = MapProvider.builder(9);
        handlerBuilder.put("setCookie", cookieLoader);
        handlerBuilder.put("setRenderInBrowser", connectionFlags);
        handlerBuilder.put("contentUrlOptedOutSetting", urlOptOutProvider);
        handlerBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
        handlerBuilder.put("setAppMeasurementConsentConfig", consentHolder);
        handlerBuilder.put("setInspectorGesture", inspectorGesture);
        handlerBuilder.put("setTestMode", testMode);
        handlerBuilder.put("setPrivacyPreservingApiConsent", privacyConsentProvider);
        handlerBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsInitializer);
        MapProvider handlers = handlerBuilder.build();
        // Combines the measurement map and the handler map, and is passed on to LoaderAssembly.
        FilterFactory handlerFilter = new FilterFactory(measurementHandlers, handlers, 0);
        Provider2 headerSourceProvider = module.headerSourceProvider;
        Provider2 headerProvider = module.headerProvider;
        Provider2 headerExecutor = ModuleDependencies.backgroundExecutorOf(module);
        HeaderHelper headerHelper = new HeaderHelper(headerSourceProvider, headerProvider, headerExecutor);
        // Joins serviceConfig with flagProvider. Under the alias serviceTasks it also reaches the
        // recursive renderer, networkHandler and LoaderAssembly.
        serviceTaskProvider = Provider2.of(new IndexedTaskBinding(serviceConfig, this.flagProvider, 3));
        Provider2 overlayStorage = ModuleDependencies.storageOf(module);
        Provider2 overlayRequestQueue = ModuleDependencies.requestQueueOf(module);
        // configValue is used only here. The overlay also takes the header helper, storage, the
        // request queue and serviceTaskProvider.
        OverlayHandler overlayHandler = new OverlayHandler(configValue, overlayStorage, headerHelper, serviceTaskProvider, overlayRequestQueue);
        Provider2 serviceTasks = serviceTaskProvider;
        // overlayProvider is shared by queueExecutorProvider, the recursive renderer,
        // rendererPipeline and networkHandler.
        Provider2 overlayProvider = Provider2.of(overlayHandler);
        LifecycleKeeper serviceKeeper = new LifecycleKeeper(2, serviceConfig);
        Provider2 workersProvider = Provider2.of(DefaultWorkers.DEFAULT);
        AppInfoProvider queueAppInfo = ModuleDependencies.appInfoOf(module);
        Provider2 queueClock = ModuleDependencies.clockOf(module);
        Provider2 queueStorage = ModuleDependencies.storageOf(module);
        Provider2 queueTime = ModuleDependencies.timeOf(module);
        // Receives nine inputs, including the overlay, listenerConfig, the signal service and
        // serviceKeeper. Through the alias queueExecutor it reaches rendererPipeline and
        // networkHandler.
        queueExecutorProvider = Provider2.of(new QueueExecutor(overlayProvider, queueAppInfo, listenerConfig, queueClock, signalService, serviceKeeper, workersProvider, queueStorage, queueTime));
        // Wraps the component that is still being constructed. Fields assigned on later lines are
        // still unset at this point and hold their values only once the constructor finishes.
        ValueProvider selfValue = ValueProvider.of(this);
        SessionTask cookieSessionTask = new SessionTask(signalService, selfValue, 1);
        Provider2 linkIdentity = ModuleDependencies.identityOf(module);
        LinkFactory identityLink = new LinkFactory(identityInputProvider, linkIdentity, 1);
        Provider2 interstitialExecutor = ModuleDependencies.blockingExecutorOf(module);
        // Combines the ordered tasks, a blocking executor, the cookie session task and the
        // identity link.
        InterstitialRenderer interstitialRenderer = new InterstitialRenderer(orderedTaskProvider, interstitialExecutor, cookieSessionTask, identityLink);
        AppInfoProvider selfTaskAppInfo = ModuleDependencies.appInfoOf(module);
        KeyedTaskBinding selfKeyedTask = new KeyedTaskBinding(signalService, selfTaskAppInfo, selfValue, 1);
        Provider2 thirdPartyExecutor = ModuleDependencies.blockingExecutorOf(module);
        Provider2 thirdPartyProvider = module.thirdPartyProvider;
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(orderedTaskProvider, thirdPartyExecutor, thirdPartyProvider, selfKeyedTask);
        ContextProvider2 routerContext = ModuleDependencies.contextOf(module);
        Provider2 routerExecutor = ModuleDependencies.taskExecutorOf(module);
        eventRouterProvider = Provider2.of(new EventRouter(routerContext, routerExecutor, moduleRefProvider, 0));
        BootOptions bootOptions = module.bootOptions;
        RefFactory bootRef = new RefFactory(bootOptions, 0);
        Provider2 fetchTime = ModuleDependencies.timeOf(module);
        AppInfoProvider fetchAppInfo = ModuleDependencies.appInfoOf(module);
        GestureKeys gestureKeys = ModuleDependencies.gestureKeysOf(module);
        Provider2 fetchJson = ModuleDependencies.jsonOf(module);
        Provider2 fetchTracker = ModuleDependencies.trackerOf(module);
        // Takes eventRouterProvider and backedTaskProvider along with module time, app info,
        // gesture keys, JSON and tracker, and is then used by the first-party renderer.
        Provider2 fetchProvider = Provider2.of(new FetchFactory(signalService, fetchTime, eventRouterProvider, fetchAppInfo, gestureKeys, this.backedTaskProvider, bootRef, fetchJson, fetchTracker));
        AppInfoProvider firstPartyAppInfo = ModuleDependencies.appInfoOf(module);
        Provider2 firstPartyUiExecutor = ModuleDependencies.uiExecutorOf(module);
        Provider2 firstPartyJson = ModuleDependencies.jsonOf(module);
        Provider2 firstPartyExecutor = ModuleDependencies.backgroundExecutorOf(module);
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(signalService, firstPartyAppInfo, this.connectionFactoryProvider, firstPartyUiExecutor, selfValue, fetchProvider, firstPartyJson, coreServiceProvider, firstPartyExecutor, 0);
        ComponentHolder moduleInfoHolder = new ComponentHolder(3, moduleInfo);
        KeyOption selfOption = new KeyOption(7, selfValue);
        Provider2 customExecutor = ModuleDependencies.blockingExecutorOf(module);
        NotifyFactory customRenderer = new NotifyFactory(orderedTaskProvider, customExecutor, moduleInfoHolder, selfOption);
        Provider2 customTabsUiExecutor = ModuleDependencies.uiExecutorOf(module);
        Provider2 customTabsConnections = module.connectionProvider;
        Provider2 customTabsExecutor = ModuleDependencies.backgroundExecutorOf(module);
        CustomTabsRendererFactory customTabsRenderer = new CustomTabsRendererFactory(signalService, customTabsUiExecutor, selfValue, customTabsConnections, customTabsExecutor);
        ObserverFactory serviceObserver = new ObserverFactory(1, serviceConfig);
        Provider2 queueExecutor = queueExecutorProvider;
        IndexedHolder moduleInfoIndex = new IndexedHolder(6, moduleInfo);
        TaskKey sessionKey = new TaskKey(1, module2);
        EventProvider recursiveWorkValue = ModuleDependencies.workValueOf(module);
        // Built from the service observer, moduleInfo, a TaskKey over the SetHolder, the overlay
        // and service tasks. Here RendererRouter takes a seven-argument form, unlike
        // routerProvider further down.
        RendererRouter recursiveRenderer = new RendererRouter(recursiveWorkValue, serviceObserver, moduleInfoIndex, sessionKey, overlayProvider, serviceTasks, 1);
        // The size 6 matches the six renderer keys below. Each string maps to one renderer node
        // built above.
        MapProvider.Builder rendererBuilder = MapProvider.builder(6);
        rendererBuilder.put("RtbRendererInterstitial", interstitialRenderer);
        rendererBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        rendererBuilder.put("CustomRenderer", customRenderer);
        rendererBuilder.put("CustomTabsRenderer", customTabsRenderer);
        rendererBuilder.put("RecursiveRenderer", recursiveRenderer);
        MapProvider renderers = rendererBuilder.build();
        // The renderer map is wrapped once and shared by rendererPipeline and networkHandler.
        Provider2 rendererMapProvider = Provider2.of(new InitializerFactory(2, renderers));
        Provider2 rendererExecutor = ModuleDependencies.taskExecutorOf(module);
        PipelineFactory rendererPipeline = new PipelineFactory(rendererExecutor, rendererMapProvider, overlayProvider, queueExecutor, 1);
        ContextProvider2 networkContext = ModuleDependencies.contextOf(module);
        Provider2 networkRequestQueue = ModuleDependencies.requestQueueOf(module);
        Provider2 networkExecutor = ModuleDependencies.taskExecutorOf(module);
        // Takes twelve dependencies, including the ordered tasks, overlay, session tasks, queue
        // executor, renderer map and pipeline, and the core service.
        NetworkHandler networkHandler = new NetworkHandler(networkContext, orderedTaskProvider, overlayProvider, sessionTasks, queueExecutor, networkRequestQueue, rendererMapProvider, networkExecutor, serviceTasks, moduleRefProvider, rendererPipeline, coreServiceProvider);
        TokenLoader listenerLoader = new TokenLoader(listenerProvider, 1);
        Provider2 serviceRefProvider = Provider2.of(new ProviderRef(this.serviceProvider, 1));
        SetBuilder listenerSetBuilder = ProviderSet.builder(2, 0);
        listenerSetBuilder.addProvider(listenerLoader);
        listenerSetBuilder.addProvider(serviceRefProvider);
        ProviderSet listenerSet = listenerSetBuilder.build();
        // Switches over a two-element set made of the listener loader and a ref to
        // serviceProvider, and is passed to LoaderAssembly.
        Provider2 listenerSwitch = Provider2.of(new SwitchingProvider(0, listenerSet));
        // An empty ValueProvider created with a null argument. It fills one of the LoaderAssembly
        // constructor slots.
        ValueProvider emptyValue = ValueProvider.ofNullable(null);
        ContextProvider2 nodeContext = ModuleDependencies.contextOf(module);
        ProviderRef nodeContextRef = new ProviderRef(nodeContext, 3);
        FrameConfig frameConfig = module.frameConfig;
        IndexedHolder frameHolder = new IndexedHolder(5, frameConfig);
        ContextProvider2 extensionContext = ModuleDependencies.contextOf(module);
        ExtensionInfo extensionInfo = module.extensionInfo;
        Provider2 extensionProvider = module.extensionProvider;
        Provider2 extensionPreferences = ModuleDependencies.preferencesOf(module);
        // The same GatewayProvider type as the earlier gateway, but built from extension inputs
        // and frameHolder. It is shared by handlerNode and signalListener.
        GatewayProvider extensionGateway = new GatewayProvider(extensionContext, extensionInfo, frameHolder, extensionProvider, extensionPreferences);
        HandlerNode handlerNode = new HandlerNode(nodeContextRef, extensionGateway, 3);
        KeyRequest signalKeyRequest = new KeyRequest(signalService, 4);
        ListenerFactoryBinding signalListener = new ListenerFactoryBinding(signalKeyRequest, extensionGateway, 3);
        ContextProvider2 adapterContext = ModuleDependencies.contextOf(module);
        Provider2 adapterExecutor = ModuleDependencies.taskExecutorOf(module);
        AdapterAssembly networkAdapter = new AdapterAssembly(adapterContext, this.connectionFactoryProvider, signalListener, adapterExecutor, stateProvider, moduleRefProvider);
        // A one-entry map keyed by the string "Network". ProducerMapFactory wraps it, and
        // adapterHandler then combines it with queueUpdate.
        LinkedHashMap adapterMap = MapUtils.newLinkedHashMap(1);
        adapterMap.put("Network", networkAdapter);
        ProducerMapFactory adapters = new ProducerMapFactory(adapterMap);
        PendingQueue listenerQueue = new PendingQueue(0, listenerProvider);
        Provider2 serviceRequests = Provider2.of(new RequestFactory3(this.serviceProvider, 0));
        ContextProvider2 orchestratorContext = ModuleDependencies.contextOf(module);
        AppInfoProvider orchestratorAppInfo = ModuleDependencies.appInfoOf(module);
        Provider2 orchestratorTaskRunner = ModuleDependencies.taskRunnerOf(module);
        Provider2 orchestratorVersion = ModuleDependencies.versionOf(module);
        Provider2 orchestratorPreferences = ModuleDependencies.preferencesOf(module);
        Provider2 routerProvider = Provider2.of(new RendererRouter(orchestratorContext, this.connectionFactoryProvider, orchestratorAppInfo, orchestratorTaskRunner, orchestratorVersion, orchestratorPreferences, 0));
        Provider2 routerQueue = Provider2.of(new HandlerQueue(routerProvider, 2));
        Provider2 preferenceProvider = module.preferenceProvider;
        Provider2 preferenceRef = Provider2.of(new ProviderRef(preferenceProvider, 0));
        Provider2 pairKeys = Provider2.of(new KeyedFactory(this.pairProvider, 2));
        OrderedQueue storeQueue = new OrderedQueue(this.storeProvider, 1);
        ProcessingFactory sessionProcessing = new ProcessingFactory(0, module2);
        ViewBinder configBinder = new ViewBinder(this.providerFactory8, 1);
        ContextProvider2 eventContext = ModuleDependencies.contextOf(module);
        Provider2 events = ModuleDependencies.eventsOf(module);
        UiTaskFactory eventTask = new UiTaskFactory(1, events, eventContext);
        Provider2 delayProvider = Provider2.of(new DelayFactory(eventTask, 1));
        ContextProvider2 operationContext = ModuleDependencies.contextOf(module);
        Provider2 operationExecutor = ModuleDependencies.backgroundExecutorOf(module);
        Provider2 contextOperation = Provider2.of(new ExecutorOperation(operationContext, operationExecutor));
        Provider2 contextLoaderProvider = Provider2.of(new LoaderFactory(contextOperation, 4));
        // Sizes 8 and 2 match the adds below: storeQueue and sessionProcessing are the collection
        // contributions, and the other eight are single providers.
        SetBuilder updateSetBuilder = ProviderSet.builder(8, 2);
        updateSetBuilder.addProvider(listenerQueue);
        updateSetBuilder.addProvider(serviceRequests);
        updateSetBuilder.addProvider(routerQueue);
        updateSetBuilder.addProvider(preferenceRef);
        updateSetBuilder.addProvider(pairKeys);
        updateSetBuilder.addCollectionProvider(storeQueue);
        updateSetBuilder.addCollectionProvider(sessionProcessing);
        updateSetBuilder.addProvider(configBinder);
        updateSetBuilder.addProvider(delayProvider);
        updateSetBuilder.addProvider(contextLoaderProvider);
        ProviderSet updateSet = updateSetBuilder.build();
        QueueUpdate queueUpdate = new QueueUpdate(updateSet, 0);
        HandlerFactory adapterHandler = new HandlerFactory(adapters, queueUpdate, 1);
        // Gathers eleven nodes, including engineAssembly, connections, ordered tasks,
        // handlerFilter, networkHandler, listenerSwitch, handlerNode, dispatchSetup,
        // adapterHandler and service tasks. getResult reads the result.
        loaderAssemblyProvider = Provider2.of(new LoaderAssembly(engineAssembly, this.connectionFactoryProvider, orderedTaskProvider, handlerFilter, networkHandler, listenerSwitch, emptyValue, handlerNode, dispatchSetup, adapterHandler, serviceTasks));
        Provider2 store = this.storeProvider;
        refFactory = new RefFactory(store, 1);
        providerFactory = new ProviderFactory2(2);
        navigationFactory = new NavigationFactory(listenerProvider, 1);
        viewBinder = new ViewBinder(store, 0);
        delegateFactory = new ComponentHolder(4, module2);
        Provider2 sharedConfigFactory = Provider2.of(ComparatorUtils.CONFIG_FACTORY);
        configProvider = new ConfigBinding(sharedConfigFactory, 4);
        permissionChecker = new PermissionChecker(serviceConfig);
        listenerSessionHolder = new SessionHolderBinding(listenerProvider, 0);
        Provider2 services = this.serviceProvider;
        alarmProvider = Provider2.of(new AlarmFactory(services, 3));
        requestFactory = new RequestFactory3(store, 1);
        consentFactory = new ConsentFactory(4, module2);
        observerFactory = new ObserverFactory(3, module2);
        listenerThreadFactory = new ThreadFactory2(listenerProvider, 0);
        optOutProvider = Provider2.of(new OptOutFactory(services, 1));
        configFactory = new ConfigFactory(store, 3);
        componentHolder = new ComponentHolder(1, module2);
        settingsHolder = new SettingsHolder();
        stateFactory = new StateFactory(1);
        clockFactory = new ClockFactory(1, module2);
        this.orderedQueueProvider = Provider2.of(new OrderedQueue(listenerProvider, 0));
        this.asyncAlarmProvider = Provider2.of(new AlarmFactory(asyncProvider, 2));
        this.configFactoryProvider = Provider2.of(new ConfigFactory(services, 2));
        this.handleProvider = Provider2.of(new HandleFactory(this.pairProvider, 0));
        this.miscFlagProvider = new FlagProvider(miscUtil, store);
        this.indexedSupplier = new IndexedSupplier(3, module2);
        this.sessionStateFactory = new StateFactory(module2);
        this.contextTaskProvider = Provider2.of(new ContextTaskFactory(contextOperation, 0));
        gatewayRefProvider = Provider2.of(new ProviderRef(gatewayProvider, 4));
        ProviderRef storeRef = new ProviderRef(store, 2);
        ServiceInfoFactory sessionInfo = new ServiceInfoFactory(2, module2);
        // Sizes 0 and 2 match the two collection adds below, storeRef and sessionInfo.
        // LifecycleKeeper then wraps the set.
        SetBuilder keeperSetBuilder = ProviderSet.builder(0, 2);
        keeperSetBuilder.addCollectionProvider(storeRef);
        keeperSetBuilder.addCollectionProvider(sessionInfo);
        ProviderSet keeperSet = keeperSetBuilder.build();
        this.lifecycleKeeperProvider = Provider2.of(new LifecycleKeeper(3, keeperSet));
        this.switchingProvider = new SwitchingProvider(1, module2);
        this.emptySetSupplier = new EmptySetSupplier();
        this.producerSupplier = new ProducerSupplier(4, module2);
        InitializerFactory sessionInitializer = new InitializerFactory(5, module2);
        // A one-element collection set holding the session initializer, which the outer
        // InitializerFactory wraps.
        SetBuilder initializerSetBuilder = ProviderSet.builder(0, 1);
        initializerSetBuilder.addCollectionProvider(sessionInitializer);
        ProviderSet initializerSet = initializerSetBuilder.build();
        this.initializerSetProvider = Provider2.of(new InitializerFactory(4, initializerSet));
        this.secondaryProviderFactory = new ProviderFactory2(3);
        this.probeFactory = new ProbeFactory(2);
    }

    /**
     * Passes the stored module and self together with the caller's parser state and config
     * context, and creates a new AdSession on every call.
     */
    @Override
    public final AdSession createSession(ParserState state, ConfigContext context) {
        return new AdSession(module, self, state, context);
    }

    /**
     * Calls get on loaderAssemblyProvider and casts the value to LoadResult. A value of any other
     * type would throw ClassCastException at this cast.
     */
    public final LoadResult getResult() {
        return (LoadResult) loaderAssemblyProvider.get();
    }
}
