/*
 * Wires a per-request object graph in one constructor: dependencies from the parent module and the
 * constructor arguments are fed into factory and provider objects, and the pieces other code reads
 * are kept in public fields. Dozens of device, app, network and config signal producers are
 * gathered into provider sets and collected by a signals loader. That loader is joined with
 * renderer lookups, setting actions, mediation and event listeners into one AdLoaderManagerFactory
 * held in refreshProvider. adLoaderManager() obtains its result from that provider, and
 * newRendererHost hands the parent and this component to a new RendererHost. Statement order
 * matters because each factory takes references built by earlier lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Request-scoped component that wires the signal, renderer and ad loader providers.
 */
public final class AdRequestComponent extends Config {

    /**
     * Set to this by the field initializer, which runs before the constructor body;
     * newRendererHost passes it to RendererHost as the component argument.
     */
    public final AdRequestComponent self = this;
    /** The failure route NativeAdListener reports to (RequestFailureInfo: no ad service registers one). */
    public final RequestFailureInfo errorListenerProvider = RequestFailureInfo.NONE;
    /**
     * Returns errorListenerProvider, which is final and fixed to RequestFailureInfo.NONE, so every
     * call yields NONE.
     */
    public final RequestFailureInfo requestInfo() { return errorListenerProvider; }
    /**
     * Module-level dependencies. The constructor reads some of them directly as fields
     * (contextHolder, registry, backgroundExecutor and the various sources and gates). It reads
     * others through ModuleDependencies static accessors that take parent as their argument.
     */
    public final ModuleDependencies parent;
    /**
     * Per-request signal set. The constructor feeds it to paramAdapter, rendererProvider,
     * holderRenderer, holderListener and many of the single-argument factories stored in the later
     * fields.
     */
    public final SetHolder adSignals;
    /**
     * Per-request config. It seeds signalsHolder, sessionProvider, settingsProvider,
     * adRequestProvider, configSwitch, configRenderer, configHolderFactory and searchProvider.
     */
    public final ConfigHolder adConfig;
    /**
     * Read by the constructor only for scopeRenderer, measurementBridge and mediaState.
     */
    public final AppScope adContext;
    /**
     * Shared binding over the parent's context holder and registry; cookieStore wraps it and
     * networkSignal also reads it.
     */
    public final EventProvider dataProvider;
    public final ScopedBindingFactory cookieStore;
    public final ContextWrapperFactory scopeTracker;
    /**
     * Always wraps the constant DefaultsHolder.DEFAULT_ID; eventProvider and signalsLoader both
     * receive it.
     */
    public final EventProvider requestProvider;
    public final EventProvider eventProvider;
    /**
     * Holds the constructor's storeSource through OptionalValue.ofNullable; clockProvider and
     * storeSignal read it.
     */
    public final OptionalValue handlerValue;
    public final EventProvider clockProvider;
    public final EventProvider timerProvider;
    /**
     * Built from adConfig and, unlike most providers here, not wrapped in EventProvider.singleton.
     * It is passed to flagProvider, pageProvider, adOptionsProvider, many signal producers, the
     * loaders and the first-party renderer.
     */
    public final ConfigValuesFactory signalsHolder;
    /**
     * Derived from signalsHolder; pageProvider, adOptionsProvider, tokenProvider,
     * flagPreferenceSignal and adRequestProvider read it.
     */
    public final EventProvider flagProvider;
    public final EventProvider pageProvider;
    public final EventProvider sessionProvider;
    public final EventProvider storageProvider;
    public final EventProvider cacheProvider;
    /**
     * Built from the parent's loaderSource and optionalLoader. bannerProvider, loaderSet and
     * loaderListener wrap it, as do the later fields pendingProvider, slotProvider, fetchProvider,
     * sharedProvider, consentHolder and adSizeResolver.
     */
    public final EventProvider loaderProvider;
    public final BannerBindingFactory bannerProvider;
    public final SignalSetFactory paramAdapter;
    public final EventProvider adOptionsProvider;
    public final ViewabilityBindingFactory viewabilityTracker;
    public final EventProvider hexCodec;
    public final EventProvider consentProvider;
    /**
     * Combines eventProvider with a two-entry component map; it is one of the two collection
     * providers in signalSources.
     */
    public final EventProvider configProvider;
    /**
     * Built from adConfig and contextHolder. It is read by combinedSignals, apiSignal,
     * compositeSignal, cookieAction, cookieSwitch, pageLoader, and the first-party, third-party,
     * custom and RTB renderer paths.
     */
    public final EventProvider settingsProvider;
    /**
     * Built from the config source and networkConfig. Besides networkSource and networkSignal, it
     * backs networkCookieAction, networkListener and the later fields resolverProvider,
     * mediaProvider, lifecycleTracker and mediationBridge.
     */
    public final EventProvider networkProvider;
    /**
     * Wraps the parent's time source; signalCollection, requestParams, adSizeProvider,
     * rendererLoader and networkAdapter all take this one instance.
     */
    public final EventProvider trackerProvider;
    public final EventProvider tokenProvider;
    /**
     * End of the signals path: a LoaderBindingFactory over requestLoader on the UI executor.
     * lifecycleSignal puts it into rendererSet, and adFactoryBridge wraps it.
     */
    public final EventProvider lifecycleProvider;
    /**
     * Pairs adSignals with rendererSet; rendererLoader reads it.
     */
    public final EventProvider rendererProvider;
    /**
     * Created through SingleCheck.provider instead of EventProvider.singleton.
     */
    public final LazyProvider adSlotProvider;
    /**
     * Built from adConfig and flagProvider; rendererListener, recursiveRenderer, rendererLoader
     * and the ad loader manager factory all receive it.
     */
    public final EventProvider adRequestProvider;
    /**
     * Renderer request factory; rendererQueue and rendererLoader receive it.
     */
    public final EventProvider pageLoader;
    public final EventProvider adSizeProvider;
    public final PoolBindingFactory cookieProvider;
    /**
     * Wraps the six-entry renderer map; rendererQueue and rendererLoader reach the renderers
     * through it.
     */
    public final EventProvider sessionHolder;
    /**
     * Reaches the event listener set through impressionListener and is also exposed through
     * adViewHolder.
     */
    public final EventProvider impressionProvider;
    /**
     * Holds the AdLoaderManagerFactory; adLoaderManager() casts whatever its get() returns.
     */
    public final EventProvider refreshProvider;
    public final ContextTrackerFactory pendingProvider;
    public final ConstantFactory queueProvider;
    public final NetworkEventFactory resolverProvider;
    public final AdOptionsListenerFactory slotProvider;
    public final RequestSwitchFactory networkHolder;
    public final ConfigEventFactory searchProvider;
    public final ViewabilityBindingFactory mediaProvider;
    public final EventProvider viewProvider;
    public final ContextSignalFactory fetchProvider;
    public final ModuleSwitchFactory policyProvider;
    public final ScopedBindingFactory lifecycleTracker;
    public final EventProvider timingPolicy;
    public final ContextSetBinding sharedProvider;
    public final PoolSwitchFactory retryPolicy;
    public final ConfigRendererFactory throttle;
    /**
     * Unlike the fields above, refreshPolicy through mediaState are not final; the constructor
     * still assigns each of them once.
     */
    public DefaultEventFactory refreshPolicy;
    public HolderEventFactory eventLogger;
    public HolderBindingFactory webViewProvider;
    public EventProvider mediationBridge;
    public EventProvider providerSet;
    public EventProvider rendererRegistry;
    public EventProvider adRequestFactory;
    public EventProvider adViewHolder;
    public EventProvider adFactoryBridge;
    public ConfigSwitchFactory placementResolver;
    public ClockValueFactory consentHolder;
    public HolderSwitchFactory viewTracker;
    public EventProvider viewHolder;
    public ScopeRendererFactory parserHolder;
    public StaticEventFactory impressionTracker;
    public HolderSignalFactory trackingState;
    public ScopeEventFactory measurementBridge;
    public ConfigBindingFactory adSizeResolver;
    public ConfigHolderFactory loadState;
    public HolderEventFactory errorState;
    public HolderEventSource fetchPolicy;
    public RendererSwitchFactory cacheLayer;
    public HolderBindingFactory assetLoader;
    public ScopeBindingFactory mediaState;
    /**
     * Wraps a ProviderSet whose only member is holderSession, a collection provider built from
     * adSignals.
     */
    public final EventProvider parserFactory;
    public final ConstantFactory dispatcher;
    public final IndexedBindingFactory queueConfig;

    /**
     * Runs the whole wiring eagerly. Each argument has a narrow reach: apiConfig feeds only
     * apiConfigFactory, eventQueue only adSizeResolver, listenerBinding only rendererListener, and
     * moduleInfo only moduleRenderer and moduleSwitch. poolProvider feeds cookieProvider,
     * poolSwitch and poolListener, while storeSource and fetchSource are wrapped with
     * OptionalValue.ofNullable.
     */
    public AdRequestComponent(ModuleDependencies parent, APISpecificConfig apiConfig, AppScope adContext, EventQueue eventQueue, SetHolder adSignals, ConfigHolder adConfig, ListenerBinding listenerBinding, ModuleInfo moduleInfo, PoolProvider poolProvider, StoreSource storeSource, FetchSource fetchSource) {
        this.parent = parent;
        this.adSignals = adSignals;
        this.adConfig = adConfig;
        this.adContext = adContext;
        // Local aliases for the parent's context holder and registry, reused throughout the
        // constructor.
        ContextProvider2 contextHolder = parent.contextHolder;
        DependencyRegistry registry = parent.registry;
        // Built first because cookieStore and, much later, networkSignal take it.
        this.dataProvider = EventProvider.singleton(new ContextBindingFactory(contextHolder, registry, 5));
        // Wraps dataProvider without a singleton wrapper; it later becomes an individual provider
        // of rendererSet.
        this.cookieStore = new ScopedBindingFactory(this.dataProvider, 3);
        this.scopeTracker = new ContextWrapperFactory(contextHolder);
        this.requestProvider = EventProvider.singleton(DefaultsHolder.DEFAULT_ID);
        AppInfoProvider appInfo = parent.appInfo;
        PlatformSource platform = CoreProviders.PLATFORM;
        // Joins the context holder, scopeTracker, app info, the platform constant and
        // requestProvider. clockProvider, configProvider's component map and firstPartyRequest
        // reuse it.
        this.eventProvider = EventProvider.singleton(new EventSourceFactory(contextHolder, this.scopeTracker, appInfo, platform, this.requestProvider));
        this.handlerValue = OptionalValue.ofNullable(storeSource);
        // clockProvider reads handlerValue and eventProvider, and timerProvider is stacked on it.
        // clockProvider also feeds clockListener, clockContextSet, viewProvider, timingPolicy and
        // rendererRegistry.
        this.clockProvider = EventProvider.singleton(new StoreBindingFactory(0, this.handlerValue, this.eventProvider));
        this.timerProvider = EventProvider.singleton(new ClockBindingFactory(this.clockProvider, 1));
        this.signalsHolder = new ConfigValuesFactory(adConfig);
        this.flagProvider = EventProvider.singleton(new ConfigBindingFactory(this.signalsHolder, 4));
        EventProvider storeProvider = parent.storeProvider;
        // Default signal collector, shared by pageProvider, collectorSet, collectorSignal,
        // compositeSignal and requestParams.
        EmptyBinding defaultCollector = SignalCollectors.DEFAULT;
        EventProvider loggerProvider = parent.loggerProvider;
        // Takes context, store, registry, signalsHolder, flagProvider, the default collector and
        // the logger. storageProvider, listenerBindings, networkSignal, requestParams,
        // rendererLoader and firstPartyRenderer all read it.
        this.pageProvider = EventProvider.singleton(new PageBindingFactory(contextHolder, storeProvider, registry, this.signalsHolder, this.flagProvider, defaultCollector, loggerProvider));
        this.sessionProvider = EventProvider.singleton(new SessionBindingFactory(3, adConfig));
        // Combines pageProvider, the store provider and sessionProvider; cacheProvider,
        // storageListener and adRequestFactory build on it.
        this.storageProvider = EventProvider.singleton(new StorageBindingFactory(this.pageProvider, storeProvider, this.sessionProvider, 1));
        this.cacheProvider = EventProvider.singleton(new CacheBindingFactory(this.storageProvider, 4));
        this.loaderProvider = EventProvider.singleton(new LoaderBindingFactory(parent.loaderSource, parent.optionalLoader, 2));
        // Kept bare rather than wrapped; rendererSet adds it, like paramAdapter below, as a
        // collection provider.
        this.bannerProvider = new BannerBindingFactory(this.loaderProvider, 1);
        this.paramAdapter = new SignalSetFactory(4, adSignals);
        // adOptionsProvider is reused by viewabilityTracker, adOptionsListener and assetLoader.
        this.adOptionsProvider = EventProvider.singleton(new AdOptionsBindingFactory(parent.adOptionsSource, this.signalsHolder, this.flagProvider));
        this.viewabilityTracker = new ViewabilityBindingFactory(this.adOptionsProvider, 3);
        this.hexCodec = EventProvider.singleton(SignalsDefaults.PROVIDER);
        this.consentProvider = EventProvider.singleton(CoreProviders.RENDERER);
        // LinkedHashMap keeps insertion order, so the map lists SIGNALS before RENDERER; it is
        // sized for exactly these two entries.
        LinkedHashMap componentProviders = MapUtils.newLinkedHashMap(2);
        EventProvider signalsProvider = this.hexCodec;
        // Each provider goes through Checks.checkNotNull, with the label "provider", before it is
        // put into the map.
        Checks.checkNotNull(signalsProvider, "provider");
        componentProviders.put(ComponentType.SIGNALS, signalsProvider);
        EventProvider rendererDefaultProvider = this.consentProvider;
        Checks.checkNotNull(rendererDefaultProvider, "provider");
        componentProviders.put(ComponentType.RENDERER, rendererDefaultProvider);
        // The map is wrapped in MapProvider and joined with eventProvider before
        // ComponentConfigFactory builds configProvider.
        MapProvider componentMap = new MapProvider(componentProviders);
        ComponentMapFactory componentMapFactory = new ComponentMapFactory(this.eventProvider, componentMap);
        this.configProvider = EventProvider.singleton(new ComponentConfigFactory(2, componentMapFactory));
        // The two builder sizes match the calls that follow: 2 addProvider calls and 0
        // addCollectionProvider calls. Every ProviderSet.builder in this constructor follows the
        // same pattern.
        SetBuilder listenerSetBuilder = ProviderSet.builder(2, 0);
        listenerSetBuilder.addProvider(ListenerDefaults.PROVIDER);
        listenerSetBuilder.addProvider(ListenerExtras.PROVIDER);
        ProviderSet listenerSet = listenerSetBuilder.build();
        // Reads pageProvider, the two-entry listener set and the parent's settings source.
        // listenerSignals wraps it and becomes an individual entry of signalSources.
        EventProvider listenerBindings = EventProvider.singleton(new ListenerBindingFactory(this.pageProvider, listenerSet, parent.settingsSource, 1));
        EventProvider listenerSignals = EventProvider.singleton(new ListenerSetFactory(listenerBindings, 5));
        LoaderSetFactory loaderSet = new LoaderSetFactory(this.loaderProvider, 0);
        EventProvider executorDefault = EventProvider.singleton(CoreProviders.EXECUTOR);
        ContextSetBinding contextSet = new ContextSetBinding(contextHolder, 2);
        // networkRequest is shared: requestExecutor wraps it here, and requestLoader reuses it
        // after the signals loader is built.
        NetworkRequestFactory networkRequest = new NetworkRequestFactory(contextSet, parent.networkSource);
        RequestExecutorFactory requestExecutor = new RequestExecutorFactory(networkRequest, parent.executorSource, 2);
        // Pairs executorDefault with requestExecutor before it is wrapped as requestSignals;
        // executorDefault alone also goes to requestLoader and networkAdapter.
        ContextBindingFactory executorRequest = new ContextBindingFactory(executorDefault, requestExecutor, 3);
        EventProvider requestSignals = EventProvider.singleton(new RequestSwitchFactory(6, executorRequest));
        // builder(2, 2): configProvider and loaderSet are the collection providers,
        // listenerSignals and requestSignals the individual ones.
        SetBuilder signalSourceBuilder = ProviderSet.builder(2, 2);
        signalSourceBuilder.addCollectionProvider(this.configProvider);
        signalSourceBuilder.addProvider(listenerSignals);
        signalSourceBuilder.addCollectionProvider(loaderSet);
        signalSourceBuilder.addProvider(requestSignals);
        ProviderSet signalSources = signalSourceBuilder.build();
        SignalSourceSetFactory signalSourceSet = new SignalSourceSetFactory(signalSources, 4);
        EventProvider backgroundExecutor = parent.backgroundExecutor;
        // Runs signalSourceSet on the parent's background executor. It is a central shared node:
        // combinedSignals, signalsLoader, the RTB, third-party and custom renderers,
        // rendererLoader and the ad loader manager factory all take it.
        EventProvider signalSourceExecutor = EventProvider.singleton(new ExecutorBindingFactory(backgroundExecutor, signalSourceSet, 3));
        this.settingsProvider = EventProvider.singleton(new ComponentMapFactory(adConfig, contextHolder, 1));
        // Merges the executor-run signal sources with settingsProvider and goes only to
        // signalsLoader.
        EventProvider combinedSignals = EventProvider.singleton(new SignalsCombinerFactory(signalSourceExecutor, this.settingsProvider, 1));
        // The single wrapper around the constructor's apiConfig; apiListener, apiSignal and
        // recursiveRenderer reuse it.
        ApiConfigFactory apiConfigFactory = new ApiConfigFactory(1, apiConfig);
        ListenerBindingFactory apiListener = new ListenerBindingFactory(contextHolder, this.signalsHolder, apiConfigFactory, 3);
        // From here to uiSignal, many producers are built bare and then wrapped in a second
        // factory that also takes an executor, delay or gate. The wrapper, not the bare producer,
        // is what signalSetBuilder receives.
        AsyncSignalFactory apiListenerSignal = new AsyncSignalFactory(apiListener, backgroundExecutor, 0);
        ConfigSignalFactory configSignal = new ConfigSignalFactory(this.signalsHolder, 2);
        ExecutorBindingFactory configSignalTask = new ExecutorBindingFactory(configSignal, backgroundExecutor, 1);
        // Holds only the default collector; apiSignal and collectorContextSet both use this one
        // set.
        SetBuilder collectorSetBuilder = ProviderSet.builder(1, 0);
        collectorSetBuilder.addProvider(defaultCollector);
        ProviderSet collectorSet = collectorSetBuilder.build();
        ApiSignalFactory apiSignal = new ApiSignalFactory(apiConfigFactory, this.settingsProvider, collectorSet);
        SignalTaskFactory apiSignalTask = new SignalTaskFactory(apiSignal, backgroundExecutor, 1);
        // Each of these is read twice: sessionSource by sessionSignal and sessionSourceSignal, and
        // locationSource by sessionSignal and locationSignal.
        EventProvider sessionSource = parent.sessionSource;
        EventProvider locationSource = parent.locationSource;
        SessionSignalFactory sessionSignal = new SessionSignalFactory(sessionSource, this.signalsHolder, contextHolder, locationSource);
        SignalAdapterFactory sessionSignalTask = new SignalAdapterFactory(sessionSignal, backgroundExecutor, 4);
        ConfigBindingFactory contextConfig = new ConfigBindingFactory(contextHolder, 5);
        SignalAdapterFactory contextConfigTask = new SignalAdapterFactory(contextConfig, backgroundExecutor, 5);
        DeviceSignalFactory deviceSignal = new DeviceSignalFactory(parent.deviceSource, parent.screenSource, parent.displaySource, 0);
        DeviceSignalTaskFactory deviceSignalTask = new DeviceSignalTaskFactory(2, deviceSignal, backgroundExecutor);
        ContextSignalFactory contextSignal = new ContextSignalFactory(contextHolder, 4);
        ContextSignalTaskFactory contextSignalTask = new ContextSignalTaskFactory(2, backgroundExecutor, contextSignal);
        AppSignalFactory appSignal = new AppSignalFactory(parent.appSource, parent.versionSource, contextHolder);
        EventProvider timerSource = parent.timerSource;
        // Shared by appSignalTask, storageSignalTask, packageSignalTask, memorySignalTask,
        // throttledSignal and locationSignalTask.
        EventProvider delaySource = parent.delaySource;
        TimedSignalFactory appSignalTask = new TimedSignalFactory(appSignal, timerSource, delaySource, 1);
        StorageSignalFactory storageSignal = new StorageSignalFactory(contextHolder);
        StorageSignalTaskFactory storageSignalTask = new StorageSignalTaskFactory(storageSignal, parent.storageSource, delaySource, backgroundExecutor);
        PackageSignalFactory packageSignal = new PackageSignalFactory(contextHolder, parent.appInfo, parent.packageSource);
        GatedSignalFactory packageSignalTask = new GatedSignalFactory(packageSignal, parent.packageGate, delaySource, backgroundExecutor, 1);
        SimpleSignalFactory sessionSourceSignal = new SimpleSignalFactory(sessionSource, backgroundExecutor, 1);
        MemorySignalFactory memorySignal = new MemorySignalFactory(contextHolder);
        MemorySignalTaskFactory memorySignalTask = new MemorySignalTaskFactory(memorySignal, parent.memorySource, delaySource, backgroundExecutor, 0);
        SimpleSignalFactory statusSignal = new SimpleSignalFactory(parent.statusSource, backgroundExecutor, 0);
        ThrottledSignalFactory throttledSignal = new ThrottledSignalFactory(parent.throttleSource, delaySource, backgroundExecutor, 1);
        ExecutorBindingFactory networkStateBinding = new ExecutorBindingFactory(parent.networkStateSource, contextHolder, 2);
        NetworkStateSignalFactory networkStateSignal = new NetworkStateSignalFactory(networkStateBinding, backgroundExecutor);
        LoaderSetFactory executorLoaderSet = new LoaderSetFactory(backgroundExecutor, 1);
        EventProvider valueSource = parent.valueSource;
        ValueBindingFactory valueBinding = new ValueBindingFactory(valueSource, 4);
        StoreBindingFactory valueSignalTask = new StoreBindingFactory(valueBinding, backgroundExecutor, 2);
        LocationSignalFactory locationSignal = new LocationSignalFactory(locationSource);
        LocationSignalTaskFactory locationSignalTask = new LocationSignalTaskFactory(locationSignal, parent.locationGate, delaySource, backgroundExecutor);
        ContextValueFactory contextValue = new ContextValueFactory(contextHolder, 1);
        ValueSignalFactory contextValueSignal = new ValueSignalFactory(contextValue, backgroundExecutor, 7);
        // fetchSource is wrapped with OptionalValue.ofNullable, as storeSource is, before
        // RequestSwitchFactory sees it.
        OptionalValue optionalFetchSource = OptionalValue.ofNullable(fetchSource);
        RequestSwitchFactory fetchSwitch = new RequestSwitchFactory(7, optionalFetchSource);
        // From this task on, the signal producers take their executor through
        // ModuleDependencies.signalExecutor(parent) rather than the local backgroundExecutor
        // alias.
        AsyncSignalFactory fetchSignal = new AsyncSignalFactory(fetchSwitch, ModuleDependencies.signalExecutor(parent), 2);
        CollectorSignalFactory collectorSignal = new CollectorSignalFactory(parent.collectorSource, this.signalsHolder, defaultCollector, 2);
        SignalTaskFactory collectorSignalTask = new SignalTaskFactory(collectorSignal, ModuleDependencies.signalExecutor(parent), 8);
        new IndexedSignalFactory(5);
        ExecutorValueFactory executorValue = new ExecutorValueFactory(ModuleDependencies.signalExecutor(parent), 4);
        ClockValueFactory clockValue = new ClockValueFactory(ModuleDependencies.clock(parent), 6);
        ClockSignalFactory clockSignal = new ClockSignalFactory(clockValue, ModuleDependencies.signalExecutor(parent), 3);
        BannerBindingFactory configBanner = new BannerBindingFactory(this.signalsHolder, 2);
        BannerSignalFactory bannerSignal = new BannerSignalFactory(configBanner, ModuleDependencies.signalExecutor(parent), 2);
        // Ties signalsHolder, the preference source and sessionProvider together; preferenceSignal
        // then runs it on the signal executor.
        TimedSignalFactory preferenceBinding = new TimedSignalFactory(this.signalsHolder, parent.preferenceSource, this.sessionProvider, 0);
        StoreBindingFactory preferenceSignal = new StoreBindingFactory(preferenceBinding, ModuleDependencies.signalExecutor(parent), 1);
        DisplaySignalFactory displaySignal = new DisplaySignalFactory(ModuleDependencies.appContext(parent));
        ThrottledSignalFactory displaySignalTask = new ThrottledSignalFactory(displaySignal, parent.displayGate, ModuleDependencies.delayProvider(parent), 0);
        ListenerBindingFactory appInfoListener = new ListenerBindingFactory(ModuleDependencies.appContext(parent), this.signalsHolder, ModuleDependencies.applicationInfo(parent), 5);
        ListenerSignalFactory appInfoListenerSignal = new ListenerSignalFactory(appInfoListener, ModuleDependencies.signalExecutor(parent), 3);
        AppInfoSignalFactory appInfoSignal = new AppInfoSignalFactory(ModuleDependencies.applicationInfo(parent));
        GatedSignalFactory appInfoSignalTask = new GatedSignalFactory(appInfoSignal, parent.appInfoGate, ModuleDependencies.delayProvider(parent), ModuleDependencies.signalExecutor(parent), 0);
        ContextPageFactory contextPage = new ContextPageFactory(ModuleDependencies.appContext(parent), 1);
        LoaderBindingFactory contextPageLoader = new LoaderBindingFactory(contextPage, ModuleDependencies.appContext(parent), 5, false);
        ContextStateSignalFactory stateSignal = new ContextStateSignalFactory(ModuleDependencies.appContext(parent), parent.stateSource);
        StateSignalTaskFactory stateSignalTask = new StateSignalTaskFactory(stateSignal, parent.stateGate, ModuleDependencies.delayProvider(parent), ModuleDependencies.signalExecutor(parent), 4);
        ContextTrackerFactory contextTracker = new ContextTrackerFactory(ModuleDependencies.appContext(parent), 2);
        ListenerSignalFactory contextTrackerSignal = new ListenerSignalFactory(contextTracker, ModuleDependencies.signalExecutor(parent), 2);
        // networkConfig feeds networkProvider, which has to precede networkSource and
        // networkSignal. networkSignal takes nine dependencies, among them dataProvider and
        // pageProvider.
        EventProvider networkConfig = EventProvider.singleton(new NetworkConfigFactory(ModuleDependencies.configSource(parent), ModuleDependencies.dependencies(parent), this.signalsHolder, 0));
        this.networkProvider = EventProvider.singleton(new NetworkBindingFactory(ModuleDependencies.configSource(parent), networkConfig, 1));
        NetworkSourceFactory networkSource = new NetworkSourceFactory(this.networkProvider, 3);
        NetworkSignalFactory networkSignal = new NetworkSignalFactory(ModuleDependencies.appContext(parent), networkSource, ModuleDependencies.consentSource(parent), this.networkProvider, this.dataProvider, this.signalsHolder, this.pageProvider, ModuleDependencies.cookieSource(parent), ModuleDependencies.userAgentSource(parent));
        PreferenceSignalFactory configPreferenceSignal = new PreferenceSignalFactory(0, ModuleDependencies.configSource(parent), this.signalsHolder);
        // Reuses collectorSet, so the default collector also reaches the signal set through this
        // entry.
        ContextSetBinding collectorContextSet = new ContextSetBinding(collectorSet, 3);
        ConfigHolderFactory configHolderFactory = new ConfigHolderFactory(2, adConfig);
        HolderSignalFactory configHolderSignal = new HolderSignalFactory(7, configHolderFactory);
        OptionalSignalFactory storeSignal = new OptionalSignalFactory(1, this.handlerValue);
        ValueSignalFactory registrySignal = new ValueSignalFactory(this.signalsHolder, ModuleDependencies.dependencies(parent), 6);
        // Wrapped once and read only by requestQueueSignal.
        EventProvider requestQueueBinding = EventProvider.singleton(new QueueBindingFactory(ModuleDependencies.requestQueue(parent), ModuleDependencies.appContext(parent), this.signalsHolder, ModuleDependencies.userAgentSource(parent), 0));
        QueueSignalFactory requestQueueSignal = new QueueSignalFactory(requestQueueBinding, ModuleDependencies.signalExecutor(parent), 2);
        // Shared by compositeSignal and preferencesQueue, which later feeds the RTB renderer.
        EventProvider preferencesSignal = EventProvider.singleton(new OptionalSignalFactory(0, ModuleDependencies.preferencesSource(parent)));
        CompositeSignalFactory compositeSignal = new CompositeSignalFactory(ModuleDependencies.signalExecutor(parent), defaultCollector, parent.mainThreadSource, this.settingsProvider, this.signalsHolder, preferencesSignal, ModuleDependencies.preferencesSource(parent), parent.queueSource, this.sessionProvider);
        PreferenceSignalFactory flagPreferenceSignal = new PreferenceSignalFactory(1, this.flagProvider, this.sessionProvider);
        StorageBindingFactory logBinding = new StorageBindingFactory(ModuleDependencies.appContext(parent), ModuleDependencies.logSource(parent), ModuleDependencies.signalExecutor(parent), 3);
        ValueBindingFactory contextValueBinding = new ValueBindingFactory(ModuleDependencies.appContext(parent), 3);
        UiSignalFactory uiSignal = new UiSignalFactory(ModuleDependencies.uiExecutor(parent), ModuleDependencies.appContext(parent), ModuleDependencies.signalExecutor(parent), contextValueBinding, this.signalsHolder, ModuleDependencies.applicationInfo(parent));
        // builder(41, 2): the 43 calls below are 41 addProvider calls and 2 addCollectionProvider
        // calls (executorValue and contextPageLoader).
        SetBuilder signalSetBuilder = ProviderSet.builder(41, 2);
        signalSetBuilder.addProvider(apiListenerSignal);
        signalSetBuilder.addProvider(configSignalTask);
        signalSetBuilder.addProvider(apiSignalTask);
        signalSetBuilder.addProvider(sessionSignalTask);
        signalSetBuilder.addProvider(contextConfigTask);
        signalSetBuilder.addProvider(deviceSignalTask);
        signalSetBuilder.addProvider(contextSignalTask);
        signalSetBuilder.addProvider(appSignalTask);
        signalSetBuilder.addProvider(storageSignalTask);
        signalSetBuilder.addProvider(packageSignalTask);
        signalSetBuilder.addProvider(sessionSourceSignal);
        signalSetBuilder.addProvider(memorySignalTask);
        signalSetBuilder.addProvider(statusSignal);
        signalSetBuilder.addProvider(throttledSignal);
        signalSetBuilder.addProvider(networkStateSignal);
        signalSetBuilder.addProvider(executorLoaderSet);
        signalSetBuilder.addProvider(valueSignalTask);
        signalSetBuilder.addProvider(locationSignalTask);
        signalSetBuilder.addProvider(contextValueSignal);
        signalSetBuilder.addProvider(fetchSignal);
        signalSetBuilder.addProvider(collectorSignalTask);
        signalSetBuilder.addCollectionProvider(executorValue);
        signalSetBuilder.addProvider(clockSignal);
        signalSetBuilder.addProvider(bannerSignal);
        signalSetBuilder.addProvider(preferenceSignal);
        signalSetBuilder.addProvider(displaySignalTask);
        signalSetBuilder.addProvider(appInfoListenerSignal);
        signalSetBuilder.addProvider(appInfoSignalTask);
        signalSetBuilder.addCollectionProvider(contextPageLoader);
        signalSetBuilder.addProvider(stateSignalTask);
        signalSetBuilder.addProvider(contextTrackerSignal);
        signalSetBuilder.addProvider(networkSignal);
        signalSetBuilder.addProvider(configPreferenceSignal);
        signalSetBuilder.addProvider(collectorContextSet);
        signalSetBuilder.addProvider(configHolderSignal);
        signalSetBuilder.addProvider(storeSignal);
        signalSetBuilder.addProvider(registrySignal);
        signalSetBuilder.addProvider(requestQueueSignal);
        // The only entry taken straight from parent rather than built in this constructor.
        signalSetBuilder.addProvider(parent.extraSignal);
        signalSetBuilder.addProvider(compositeSignal);
        signalSetBuilder.addProvider(flagPreferenceSignal);
        signalSetBuilder.addProvider(logBinding);
        signalSetBuilder.addProvider(uiSignal);
        // Read only by signalCollection.
        ProviderSet signalSet = signalSetBuilder.build();
        this.trackerProvider = EventProvider.singleton(new ContextTrackerFactory(ModuleDependencies.timeSource(parent), 3));
        // Joins the app context, signalSet, trackerProvider and the event sink; it reaches the
        // loader only through signalsLoader.
        SignalCollectionFactory signalCollection = new SignalCollectionFactory(ModuleDependencies.appContext(parent), signalSet, this.trackerProvider, ModuleDependencies.eventSink(parent));
        // Token path: tokenProvider is built from config, cookie, signalsHolder and flagProvider,
        // and tokenSource wraps it. A one-collection set holds tokenSource, and tokenSetProvider
        // wraps that set for signalsLoader. tokenProvider is also exposed through providerSet.
        this.tokenProvider = EventProvider.singleton(new TokenBindingFactory(ModuleDependencies.configSource(parent), ModuleDependencies.cookieSource(parent), this.signalsHolder, this.flagProvider));
        EventProvider tokenSource = EventProvider.singleton(new TokenSourceFactory(this.tokenProvider, 1));
        SetBuilder tokenSetBuilder = ProviderSet.builder(0, 1);
        tokenSetBuilder.addCollectionProvider(tokenSource);
        ProviderSet tokenSet = tokenSetBuilder.build();
        EventProvider tokenSetProvider = EventProvider.singleton(new TokenSetFactory(tokenSet, 1));
        // The point where the signal paths meet: signalSourceExecutor, combinedSignals,
        // signalCollection and tokenSetProvider, plus requestProvider, scopeTracker and
        // sessionProvider. It goes to requestLoader and directly to the ad loader manager factory.
        SignalsLoaderFactory signalsLoader = new SignalsLoaderFactory(signalSourceExecutor, ModuleDependencies.applicationInfo(parent), parent.appSource, this.scopeTracker, ModuleDependencies.adapterSource(parent), combinedSignals, ModuleDependencies.uiExecutor(parent), this.requestProvider, signalCollection, this.signalsHolder, tokenSetProvider, this.sessionProvider);
        // Reuses networkRequest and executorDefault from the signal-source chain;
        // lifecycleProvider then runs it on the UI executor.
        RequestLoaderFactory requestLoader = new RequestLoaderFactory(ModuleDependencies.appContext(parent), signalsLoader, executorDefault, networkRequest, ModuleDependencies.uiExecutor(parent));
        this.lifecycleProvider = EventProvider.singleton(new LoaderBindingFactory(requestLoader, ModuleDependencies.uiExecutor(parent), 3, false));
        EventProvider lifecycleSignal = EventProvider.singleton(new HolderSignalFactory(6, this.lifecycleProvider));
        // builder(5, 2) has five individual providers (cookieStore, timerProvider, cacheProvider,
        // viewabilityTracker, lifecycleSignal). It has two collection providers (bannerProvider,
        // paramAdapter).
        SetBuilder rendererSetBuilder = ProviderSet.builder(5, 2);
        rendererSetBuilder.addProvider(this.cookieStore);
        rendererSetBuilder.addProvider(this.timerProvider);
        rendererSetBuilder.addProvider(this.cacheProvider);
        rendererSetBuilder.addCollectionProvider(this.bannerProvider);
        rendererSetBuilder.addCollectionProvider(this.paramAdapter);
        rendererSetBuilder.addProvider(this.viewabilityTracker);
        rendererSetBuilder.addProvider(lifecycleSignal);
        ProviderSet rendererSet = rendererSetBuilder.build();
        this.rendererProvider = EventProvider.singleton(new SignalTaskFactory(adSignals, rendererSet, 4));
        // The first argument of the ad loader manager factory; it shares trackerProvider and
        // pageProvider with the signal path.
        RequestParamsFactory requestParams = new RequestParamsFactory(ModuleDependencies.optionalContext(parent), ModuleDependencies.appContext(parent), ModuleDependencies.applicationInfo(parent), this.signalsHolder, defaultCollector, this.trackerProvider, this.pageProvider, ModuleDependencies.signalExecutor(parent));
        MeasurementActionFactory measurementAction = new MeasurementActionFactory(parent.measurementSource, 0);
        ValueBindingFactory inspectorServerData = new ValueBindingFactory(ModuleDependencies.clock(parent), 1);
        // Two measurement actions keyed by name; with the nine setting actions below they form
        // actionHandlers.
        MapProvider.Builder measurementActionsBuilder = MapProvider.builder(2);
        measurementActionsBuilder.put("setAppMeasurementNPA", measurementAction);
        measurementActionsBuilder.put("setInspectorServerData", inspectorServerData);
        MapProvider measurementActions = measurementActionsBuilder.build();
        CookieActionFactory cookieAction = new CookieActionFactory(this.settingsProvider, 0);
        ConfigBindingFactory renderInBrowserAction = new ConfigBindingFactory(valueSource, 0);
        EventProvider urlOptOutAction = EventProvider.singleton(new ExecutorActionFactory(ModuleDependencies.uiExecutor(parent), 0));
        ExecutorValueFactory verticalOptOutAction = new ExecutorValueFactory(ModuleDependencies.uiExecutor(parent), 0);
        BannerBindingFactory measurementConsentAction = new BannerBindingFactory(ModuleDependencies.appContext(parent), 0);
        ContextSignalFactory inspectorGestureAction = new ContextSignalFactory(ModuleDependencies.clock(parent), 0);
        ExecutorValueFactory testModeAction = new ExecutorValueFactory(ModuleDependencies.clock(parent), 1);
        this.adSlotProvider = SingleCheck.provider(ConsentDefaults.PROVIDER);
        SessionBindingFactory topicsAction = new SessionBindingFactory(0, contextValueBinding);
        // builder(9) is sized for the nine put calls. The setPrivacyPreservingApiConsent entry is
        // the adSlotProvider field itself, so that provider is reachable both here and directly.
        MapProvider.Builder settingActionsBuilder = MapProvider.builder(9);
        settingActionsBuilder.put("setCookie", cookieAction);
        settingActionsBuilder.put("setRenderInBrowser", renderInBrowserAction);
        settingActionsBuilder.put("contentUrlOptedOutSetting", urlOptOutAction);
        settingActionsBuilder.put("contentVerticalOptedOutSetting", verticalOptOutAction);
        settingActionsBuilder.put("setAppMeasurementConsentConfig", measurementConsentAction);
        settingActionsBuilder.put("setInspectorGesture", inspectorGestureAction);
        settingActionsBuilder.put("setTestMode", testModeAction);
        settingActionsBuilder.put("setPrivacyPreservingApiConsent", this.adSlotProvider);
        settingActionsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsAction);
        MapProvider settingActions = settingActionsBuilder.build();
        // Holds both action maps, measurement first, and is passed to the ad loader manager
        // factory.
        ContextBindingFactory actionHandlers = new ContextBindingFactory(measurementActions, settingActions, 0);
        RendererConfigFactory rendererConfig = new RendererConfigFactory(parent.rendererConfigSource, parent.idSource, ModuleDependencies.eventSink(parent));
        this.adRequestProvider = EventProvider.singleton(new SignalTaskFactory(adConfig, this.flagProvider, 3));
        // Combines the listenerBinding argument, config source, rendererConfig, adRequestProvider
        // and SDK version. rendererListenerProvider shares it with pageLoader, recursiveRenderer,
        // rendererQueue and rendererLoader.
        RendererListenerFactory rendererListener = new RendererListenerFactory(listenerBinding, ModuleDependencies.configSource(parent), rendererConfig, this.adRequestProvider, ModuleDependencies.sdkVersionSource(parent));
        EventProvider rendererListenerProvider = EventProvider.singleton(rendererListener);
        ConfigSwitchFactory configSwitch = new ConfigSwitchFactory(2, adConfig);
        EventProvider rendererDefault = EventProvider.singleton(RendererDefaults.PROVIDER);
        // Reuses networkSource from the signal path alongside rendererListenerProvider,
        // configSwitch and the default renderer provider.
        this.pageLoader = EventProvider.singleton(new RendererRequestFactory(rendererListenerProvider, ModuleDependencies.applicationInfo(parent), networkSource, ModuleDependencies.consentSource(parent), this.settingsProvider, configSwitch, rendererDefault, ModuleDependencies.configSource(parent), ModuleDependencies.requestQueue(parent)));
        // Wraps this component so that componentSettings, firstPartyRenderer, thirdPartyAdapter
        // and customRenderer can hold it.
        OptionalValue component = OptionalValue.of(this);
        ContextBindingFactory componentSettings = new ContextBindingFactory(this.settingsProvider, component, 4);
        QueueSignalFactory preferencesQueue = new QueueSignalFactory(preferencesSignal, ModuleDependencies.preferencesSource(parent), 1);
        // Reads signalSourceExecutor, the mediation adapters, componentSettings and
        // preferencesQueue.
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(signalSourceExecutor, ModuleDependencies.mediationAdapterSource(parent), componentSettings, preferencesQueue);
        this.adSizeProvider = EventProvider.singleton(new TrackerBindingFactory(ModuleDependencies.appContext(parent), ModuleDependencies.signalExecutor(parent), this.trackerProvider, 0));
        // Wraps the poolProvider argument; firstPartyRequest and recursiveRenderer both use it.
        this.cookieProvider = new PoolBindingFactory(poolProvider);
        // First-party path: firstPartyRequest and firstPartyConfig feed firstPartyRenderer, which
        // RendererSwitchFactory wraps as the FirstPartyRendererBanner entry.
        EventProvider firstPartyRequest = EventProvider.singleton(new FirstPartyRequestFactory(this.settingsProvider, ModuleDependencies.requestQueue(parent), this.adSizeProvider, ModuleDependencies.applicationInfo(parent), ModuleDependencies.flags(parent), this.eventProvider, this.cookieProvider, ModuleDependencies.metricsSource(parent), ModuleDependencies.traceSource(parent)));
        EventProvider firstPartyConfig = EventProvider.singleton(new FirstPartyConfigFactory(this.settingsProvider, ModuleDependencies.applicationInfo(parent), this.signalsHolder));
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(component, this.settingsProvider, ModuleDependencies.instanceIdSource(parent), firstPartyRequest, this.signalsHolder, firstPartyConfig, this.pageProvider);
        RendererSwitchFactory firstPartyBanner = new RendererSwitchFactory(1, firstPartyRenderer);
        // These four each wrap one per-request argument (adConfig, moduleInfo, adSignals,
        // adContext) for recursiveRenderer.
        ConfigRendererFactory configRenderer = new ConfigRendererFactory(1, adConfig);
        SignalSetFactory moduleRenderer = new SignalSetFactory(6, moduleInfo);
        HolderRendererFactory holderRenderer = new HolderRendererFactory(1, adSignals);
        ScopeRendererFactory scopeRenderer = new ScopeRendererFactory(2, adContext);
        EventProvider poolSwitch = EventProvider.singleton(new PoolSwitchFactory(2, poolProvider));
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(ModuleDependencies.optionalContext(parent), configRenderer, moduleRenderer, holderRenderer, scopeRenderer, this.cookieProvider, apiConfigFactory, poolSwitch, rendererListenerProvider, this.adRequestProvider);
        // thirdPartyRenderer is used twice: inside rendererSwitcher and as its own map entry.
        ThirdPartyAdapterFactory thirdPartyAdapter = new ThirdPartyAdapterFactory(this.settingsProvider, component, ModuleDependencies.instanceIdSource(parent));
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(signalSourceExecutor, ModuleDependencies.mediationAdapterSource(parent), parent.rendererAdapterSource, thirdPartyAdapter);
        // Combines recursiveRenderer and thirdPartyRenderer; the same recursiveRenderer instance
        // is also registered alone under RecursiveRendererBanner.
        LoaderBindingFactory rendererSwitcher = new LoaderBindingFactory(recursiveRenderer, thirdPartyRenderer, 1);
        ModuleSwitchFactory moduleSwitch = new ModuleSwitchFactory(3, moduleInfo);
        CustomRendererFactory customRenderer = new CustomRendererFactory(this.settingsProvider, component, signalSourceExecutor, ModuleDependencies.mediationAdapterSource(parent), moduleSwitch);
        // builder(6) for the six renderer entries keyed by name; sessionHolder wraps the finished
        // map.
        MapProvider.Builder renderersBuilder = MapProvider.builder(6);
        renderersBuilder.put("RtbRendererBanner", rtbRenderer);
        renderersBuilder.put("FirstPartyRendererBanner", firstPartyBanner);
        renderersBuilder.put("RecursiveRendererSwitcher", rendererSwitcher);
        renderersBuilder.put("ThirdPartyRendererBanner", thirdPartyRenderer);
        renderersBuilder.put("CustomRenderer", customRenderer);
        renderersBuilder.put("RecursiveRendererBanner", recursiveRenderer);
        MapProvider renderers = renderersBuilder.build();
        this.sessionHolder = EventProvider.singleton(new SessionBindingFactory(2, renderers));
        // rendererQueue and rendererLoader both read sessionHolder, rendererListenerProvider and
        // pageLoader. rendererLoader also takes rendererProvider, signalSourceExecutor and
        // trackerProvider, and becomes an argument of the ad loader manager factory.
        QueueBindingFactory rendererQueue = new QueueBindingFactory(ModuleDependencies.signalExecutor(parent), this.sessionHolder, rendererListenerProvider, this.pageLoader, 1);
        RendererLoaderFactory rendererLoader = new RendererLoaderFactory(ModuleDependencies.appContext(parent), signalSourceExecutor, rendererListenerProvider, this.rendererProvider, this.pageLoader, ModuleDependencies.sdkVersionSource(parent), this.sessionHolder, ModuleDependencies.signalExecutor(parent), this.adRequestProvider, this.trackerProvider, rendererQueue, this.pageProvider);
        CookieActionFactory networkCookieAction = new CookieActionFactory(this.networkProvider, 1);
        EventProvider clockListener = EventProvider.singleton(new ClockValueFactory(this.clockProvider, 1));
        // networkCookieAction and clockListener, both individual; ScopeRendererFactory wraps the
        // set as adListeners.
        SetBuilder adListenerSetBuilder = ProviderSet.builder(2, 0);
        adListenerSetBuilder.addProvider(networkCookieAction);
        adListenerSetBuilder.addProvider(clockListener);
        ProviderSet adListenerSet = adListenerSetBuilder.build();
        EventProvider adListeners = EventProvider.singleton(new ScopeRendererFactory(0, adListenerSet));
        // An OptionalValue built from null; it fills the seventh argument of
        // AdLoaderManagerFactory.
        OptionalValue emptyValue = OptionalValue.ofNullable(null);
        ClockValueFactory contextClock = new ClockValueFactory(ModuleDependencies.appContext(parent), 3);
        SignalSetFactory mediationSignals = new SignalSetFactory(5, parent.mediationSource);
        // Mediation path: mediationRequest joins the parent's adapter registry, mediationSignals,
        // mediation config and time source. mediationLoader and mediationBinding both wrap it, and
        // networkAdapter uses mediationBinding.
        RequestLoaderFactory mediationRequest = new RequestLoaderFactory(ModuleDependencies.appContext(parent), parent.adapterRegistry, mediationSignals, parent.mediationConfig, ModuleDependencies.timeSource(parent));
        MediationLoaderFactory mediationLoader = new MediationLoaderFactory(contextClock, mediationRequest, 3);
        CookieSwitchFactory cookieSwitch = new CookieSwitchFactory(this.settingsProvider, 4);
        NetworkBindingFactory mediationBinding = new NetworkBindingFactory(cookieSwitch, mediationRequest, 3);
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(ModuleDependencies.appContext(parent), this.signalsHolder, mediationBinding, ModuleDependencies.signalExecutor(parent), executorDefault, this.trackerProvider);
        // A one-entry adapter map keyed Network; adapterListeners pairs it with the event listener
        // set.
        LinkedHashMap adapters = MapUtils.newLinkedHashMap(1);
        adapters.put("Network", networkAdapter);
        MapFactoryBinding adapterMap = new MapFactoryBinding(adapters);
        NetworkListenerFactory networkListener = new NetworkListenerFactory(0, this.networkProvider);
        EventProvider clockContextSet = EventProvider.singleton(new ContextSetBinding(this.clockProvider, 0));
        EventProvider adEventListener = EventProvider.singleton(new AdEventListenerFactory(ModuleDependencies.appContext(parent), this.signalsHolder, ModuleDependencies.applicationInfo(parent), ModuleDependencies.uiExecutor(parent), ModuleDependencies.diskSource(parent), ModuleDependencies.timeSource(parent), 0));
        EventProvider adEventSource = EventProvider.singleton(new TokenSourceFactory(adEventListener, 2));
        EventProvider eventSourceListener = EventProvider.singleton(new ClockValueFactory(parent.eventSource, 0));
        EventProvider storageListener = EventProvider.singleton(new ValueBindingFactory(this.storageProvider, 2));
        ConfigSignalFactory loaderListener = new ConfigSignalFactory(this.loaderProvider, 1);
        ComponentConfigFactory holderListener = new ComponentConfigFactory(0, adSignals);
        AdOptionsListenerFactory adOptionsListener = new AdOptionsListenerFactory(this.adOptionsProvider, 1);
        ContextProvider2 taskContext = ModuleDependencies.appContext(parent);
        EventProvider taskSource = ModuleDependencies.taskSource(parent);
        // Wraps the task source and context; ListenerWrapperBinding wraps it again before it joins
        // the event listener set.
        ContextSignalTaskFactory taskListener = new ContextSignalTaskFactory(1, taskSource, taskContext);
        EventProvider wrappedTaskListener = EventProvider.singleton(new ListenerWrapperBinding(taskListener, 1));
        this.impressionProvider = EventProvider.singleton(new AsyncSignalFactory(ModuleDependencies.appContext(parent), ModuleDependencies.eventSink(parent)));
        EventProvider impressionListener = EventProvider.singleton(new ImpressionListenerFactory(this.impressionProvider, 4));
        EventProvider poolListener = EventProvider.singleton(new HolderSignalFactory(2, poolProvider));
        // builder(9, 2): loaderListener and holderListener are the collection providers, the other
        // nine are individual.
        SetBuilder eventListenerSetBuilder = ProviderSet.builder(9, 2);
        eventListenerSetBuilder.addProvider(networkListener);
        eventListenerSetBuilder.addProvider(clockContextSet);
        eventListenerSetBuilder.addProvider(adEventSource);
        eventListenerSetBuilder.addProvider(eventSourceListener);
        eventListenerSetBuilder.addProvider(storageListener);
        eventListenerSetBuilder.addCollectionProvider(loaderListener);
        eventListenerSetBuilder.addCollectionProvider(holderListener);
        eventListenerSetBuilder.addProvider(adOptionsListener);
        eventListenerSetBuilder.addProvider(wrappedTaskListener);
        eventListenerSetBuilder.addProvider(impressionListener);
        eventListenerSetBuilder.addProvider(poolListener);
        ProviderSet eventListenerSet = eventListenerSetBuilder.build();
        EventListenerSetFactory eventListeners = new EventListenerSetFactory(eventListenerSet, 0);
        BannerSignalFactory adapterListeners = new BannerSignalFactory(adapterMap, eventListeners, 1);
        // Every path built above converges here, and adLoaderManager() reaches the result through
        // this field. The eleven arguments go in this order: requestParams, signalsHolder,
        // signalSourceExecutor, actionHandlers, rendererLoader, adListeners, emptyValue,
        // mediationLoader, signalsLoader, adapterListeners, adRequestProvider.
        this.refreshProvider = EventProvider.singleton(new AdLoaderManagerFactory(requestParams, this.signalsHolder, signalSourceExecutor, actionHandlers, rendererLoader, adListeners, emptyValue, mediationLoader, signalsLoader, adapterListeners, this.adRequestProvider));
        // The remaining fields are built from shared providers; loader and clock are short aliases
        // for loaderProvider and clockProvider.
        EventProvider loader = this.loaderProvider;
        this.pendingProvider = new ContextTrackerFactory(loader, 1);
        this.queueProvider = new ConstantFactory(2);
        this.resolverProvider = new NetworkEventFactory(this.networkProvider, 1);
        this.slotProvider = new AdOptionsListenerFactory(loader, 0);
        this.networkHolder = new RequestSwitchFactory(4, adSignals);
        this.searchProvider = new ConfigEventFactory(adConfig);
        this.mediaProvider = new ViewabilityBindingFactory(this.networkProvider, 0);
        EventProvider clock = this.clockProvider;
        this.viewProvider = EventProvider.singleton(new ExecutorActionFactory(clock, 1));
        this.fetchProvider = new ContextSignalFactory(loader, 3);
        this.policyProvider = new ModuleSwitchFactory(1, adSignals);
        this.lifecycleTracker = new ScopedBindingFactory(this.networkProvider, 0);
        this.timingPolicy = EventProvider.singleton(new ExecutorValueFactory(clock, 3));
        this.sharedProvider = new ContextSetBinding(loader, 1);
        this.retryPolicy = new PoolSwitchFactory(4, adSignals);
        this.throttle = new ConfigRendererFactory(3, adSignals);
        this.refreshPolicy = new DefaultEventFactory(0);
        this.eventLogger = new HolderEventFactory(false);
        this.webViewProvider = new HolderBindingFactory(1, adSignals);
        this.mediationBridge = EventProvider.singleton(new ConfigSignalFactory(this.networkProvider, 0));
        this.providerSet = EventProvider.singleton(new ExecutorValueFactory(this.tokenProvider, 2));
        this.rendererRegistry = EventProvider.singleton(new ContextSignalFactory(this.clockProvider, 2));
        this.adRequestFactory = EventProvider.singleton(new ContextPageFactory(this.storageProvider, 0));
        this.adViewHolder = EventProvider.singleton(new ContextValueFactory(this.impressionProvider, 0));
        this.adFactoryBridge = EventProvider.singleton(new ClockValueFactory(this.lifecycleProvider, 4));
        this.placementResolver = new ConfigSwitchFactory(4, adSignals);
        this.consentHolder = new ClockValueFactory(this.loaderProvider, 2);
        this.viewTracker = new HolderSwitchFactory(2, adSignals);
        // Built directly rather than with a builder. It has no individual providers (the immutable
        // Collections.EMPTY_LIST) and two collection providers, consentHolder and viewTracker, so
        // both are assigned just before.
        List individualProviders = Collections.EMPTY_LIST;
        List collectionProviders = new ArrayList<>(2);
        collectionProviders.add(this.consentHolder);
        collectionProviders.add(this.viewTracker);
        ProviderSet viewSet = new ProviderSet(individualProviders, collectionProviders);
        this.viewHolder = EventProvider.singleton(new ConfigSwitchFactory(3, viewSet));
        this.parserHolder = new ScopeRendererFactory(1, adSignals);
        this.impressionTracker = new StaticEventFactory(0);
        this.trackingState = new HolderSignalFactory(4, adSignals);
        this.measurementBridge = new ScopeEventFactory(adContext);
        // The only use of the eventQueue argument.
        this.adSizeResolver = new ConfigBindingFactory(eventQueue, this.loaderProvider);
        this.loadState = new ConfigHolderFactory(3, adSignals);
        this.errorState = new HolderEventFactory(adSignals);
        this.fetchPolicy = new HolderEventSource(adSignals);
        this.cacheLayer = new RendererSwitchFactory(3, adSignals);
        this.assetLoader = new HolderBindingFactory(4, this.adOptionsProvider);
        this.mediaState = new ScopeBindingFactory(adContext);
        // Wraps adSignals and is the sole collection provider of parserSet.
        SessionBindingFactory holderSession = new SessionBindingFactory(5, adSignals);
        SetBuilder parserSetBuilder = ProviderSet.builder(0, 1);
        parserSetBuilder.addCollectionProvider(holderSession);
        ProviderSet parserSet = parserSetBuilder.build();
        this.parserFactory = EventProvider.singleton(new SessionBindingFactory(4, parserSet));
        this.dispatcher = new ConstantFactory(3);
        this.queueConfig = new IndexedBindingFactory(2);
    }

    /**
     * Creates a new RendererHost on each call from the module dependencies, this component
     * (through self), the given request context and ioUtils; nothing is cached.
     */
    @Override
    public final RendererHost newRendererHost(RequestContext requestContext, IoUtils ioUtils) {
        return new RendererHost(this.parent, this.self, requestContext, ioUtils);
    }

    /**
     * Calls get() on refreshProvider and casts the result; a value of another type would raise
     * ClassCastException.
     */
    public final AdLoaderManager adLoaderManager() {
        return (AdLoaderManager) this.refreshProvider.get();
    }
}
