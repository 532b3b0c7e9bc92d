/*
 * Builds and holds one application-wide set of bindings from an ActivityHolder and a
 * SuccessResult, creating each provider and module after the inputs it needs. Most bindings are
 * EventProvider objects wrapping a factory that was itself given earlier providers, so one
 * instance, such as contextProvider or dispatcherProvider, is shared by every binding built after
 * it. The static accessors and the overridden component methods hand these same instances back
 * out, often under several names for one object. The constructor never calls get(); the overridden
 * methods resolve a provider's value only when they are invoked, while builders and injectors
 * receive the component itself through self.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Subclass of AppSingletonComponent whose overrides either cast a provider's get() result to the
 * expected type or return a new builder around self. The final fields are fixed once the
 * constructor returns; the non-final fields declared just before gestureKeys can be reassigned by
 * any code holding this instance.
 */
public final class ModuleDependencies extends AppSingletonComponent {

    /**
     * Set by a field initializer, which Java runs before the constructor body, so self already
     * equals this when the constructor starts; the injector and builder methods pass self, and it
     * always refers to the same object as this.
     */
    public final ModuleDependencies self = this;
    /**
     * The ActivityHolder given to the constructor; many bindings wrap it directly, such as
     * accountProvider, holderStateProvider and most of the ad wrappers, instead of going through
     * contextProvider.
     */
    public final ActivityHolder component;
    /**
     * Main executor binding from ExecutorFactories.MAIN. executor() casts its value to Executor.
     * It also feeds syncProvider and the pool source, is returned by executorOf, uiExecutor,
     * uiExecutorOf and getExecutorProvider, and is wrapped by mainThreadSource and uiProvider.
     */
    public final EventProvider executorProvider;
    /**
     * Scheduled executor binding, also stored as binderTaskRunner and returned by taskExecutorOf
     * and getScheduledExecutorProvider. scheduledExecutor() and scheduledServiceRunner() cast its
     * value to ScheduledExecutorService; sync, download storage, the coordinator's request
     * factory, trackerModule and holderSearchProvider all take it.
     */
    public final EventProvider scheduledExecutorProvider;
    public final EventProvider utilsProvider;
    /**
     * Service config binding. headerProvider, bannerProvider, bodyProvider, matchProvider,
     * noticeProvider, dialogProvider, drawerProvider, inputProvider, formProvider, imageProvider
     * and sheetProvider each pair it with dispatcherProvider, and scheduledServiceRunner() casts
     * its value to ServiceConfig.
     */
    public final EventProvider serviceConfigProvider;
    /**
     * Built around the holder and read by more bindings than any other input; contextOf,
     * appContext, getContextProvider and getHeaderModule all return this one object, and the
     * context and contextHolder fields are further references to it.
     */
    public final ContextProvider2 contextProvider;
    public final EventProvider clockProvider;
    public final EventProvider clientProvider;
    /**
     * Built straight from the holder. appConfigModule and timeSource point at this same object,
     * and timeOf, versionOf, getTimeSource, timeSource and getTimeSourceProvider all return it, so
     * replacing it in the constructor changes every one of them.
     */
    public final TimeSourceProvider timeSourceProvider;
    public final EventProvider clientServiceProvider;
    public final EventProvider flagsProvider;
    public final EventProvider prefsProvider;
    /**
     * A MemoProvider rather than an EventProvider; repositoryAccessProvider, searchProvider and
     * requestProvider all receive this one instance.
     */
    public final MemoProvider repositoryProvider;
    /**
     * Combines repositoryProvider, an unwrapped timed context factory, Defaults.INSTANCE and
     * contextProvider. dispatcherProvider and signalsProvider are derived from it, so every UI
     * provider that takes dispatcherProvider depends on it indirectly.
     */
    public final EventProvider repositoryAccessProvider;
    public final EventProvider storeProvider;
    public final EventProvider cacheProvider;
    public final EventProvider syncProvider;
    public final EventProvider sessionProvider;
    public final EventProvider taskProvider;
    public final EventProvider settingsProvider;
    /**
     * Built from contextProvider alone and shared by playerProvider and bannerModule, so both see
     * one router instance.
     */
    public final RouterModule routerModule;
    public final EventProvider playerProvider;
    public final EventProvider historyProvider;
    /**
     * Dispatcher over repositoryAccessProvider; home, the download queue (through
     * dispatcherBoundFactory), request, the pool source, layout and the UI providers take it, and
     * dispatcherClientProvider wraps it in a NetworkClientFactory.
     */
    public final EventProvider dispatcherProvider;
    public final EventProvider homeProvider;
    public final EventProvider downloadProvider;
    /**
     * An OptionalValue around this component, created partway through the constructor;
     * coordinatorProvider and jobModule receive it while the fields assigned after it are still
     * null.
     */
    public final OptionalValue componentInstance;
    public final EventProvider accountProvider;
    public final EventProvider feedProvider;
    /**
     * Built from the SuccessResult constructor argument, which reaches no other binding; the pool
     * source takes this module.
     */
    public final KeyStoreModule keyStoreModule;
    public final EventProvider networkProvider;
    public final EventProvider networkClientProvider;
    public final EventProvider searchProvider;
    public final EventProvider requestProvider;
    public final EventProvider feedStateProvider;
    public final EventProvider objectPoolProvider;
    public final EventProvider coordinatorProvider;
    public final EventProvider signalsProvider;
    public final EventProvider eventLogProvider;
    public final EventProvider themeProvider;
    public final EventProvider channelProvider;
    public final ModuleFactory moduleFactory;
    public final EventProvider configBoundProvider;
    public final LocaleModule localeModule;
    public final EventProvider layoutProvider;
    public final EventProvider colorProvider;
    public final EventProvider layoutBindingProvider;
    public final EventProvider errorLogProvider;
    public final LayoutModule layoutModule;
    public final EventProvider layoutCacheProvider;
    public final EventProvider resourceProvider;
    public final HeaderModule headerModule;
    public final EventProvider headerProvider;
    public final BannerModule bannerModule;
    public final EventProvider bannerProvider;
    public final BodyModule bodyModule;
    public final EventProvider bodyProvider;
    public final EventProvider matchProvider;
    public final ToastModule toastModule;
    public final EventProvider noticeProvider;
    public final EventProvider dialogProvider;
    public final DrawerModule drawerModule;
    public final EventProvider drawerProvider;
    public final InputModule inputModule;
    public final EventProvider inputProvider;
    public final FormModule formModule;
    public final EventProvider formProvider;
    public final EventProvider imageCacheProvider;
    public final ImageModule imageModule;
    public final EventProvider imageProvider;
    public final EventProvider resultProvider;
    public final EventProvider holderStateProvider;
    public final EventProvider sheetProvider;
    public final VibratorModule vibratorModule;
    public final EventProvider secondaryStoreProvider;
    public final EventProvider stringsProvider;
    public final EventProvider clientStateProvider;
    public final JobModule jobModule;
    public final WorkerModule workerModule;
    /**
     * Background executor binding from BackgroundFactories.DEFAULT. ioExecutorProvider is this
     * same object, and getBackgroundExecutor, backgroundExecutorOf, signalExecutor,
     * getArticlePrecomputeExecutor and blockingExecutorOf all return it; jobSource and the
     * executor-named ad wrappers are built around it.
     */
    public final EventProvider backgroundProvider;
    /**
     * Declared as a ChannelFactory yet returned by getChannelModule as a ChannelModule, which
     * compiles only because ChannelFactory is assignable to ChannelModule. It is a separate
     * instance from the ChannelFactory inside channelProvider.
     */
    public final ChannelFactory channelModule;
    public final EventProvider cacheBindingProvider;
    public final TrackerModule trackerModule;
    public final EventProvider mainHandlerProvider;
    public final EventProvider formatterProvider;
    public final EventProvider contextStateProvider;
    public final EventProvider dispatcherClientProvider;
    public final EventProvider backgroundHandlerProvider;
    public final EventProvider holderSearchProvider;
    public final EventProvider secondaryThemeProvider;
    // The bindings that the ad components read from this graph.
    public final AppInfoProvider appInfo;
    /**
     * Same class and context as appInfo but built with kind 1 instead of 0, so the two are
     * distinct objects; taskRunnerOf returns this one.
     */
    public final AppInfoProvider taskRunnerProvider;
    /**
     * mediationProvider, inspectorProvider and reportingProvider are separate MemoProvider
     * objects: the first two wrap the holder with different leading numbers, the third wraps
     * errorLogProvider; mediationOf, inspectorOf and reportingOf return them.
     */
    public final MemoProvider mediationProvider;
    public final MemoProvider inspectorProvider;
    public final MemoProvider reportingProvider;
    public final SettingsSupplier settingsSupplier;
    public final NetworkModule networkModule;
    /**
     * Holds the very backgroundProvider object, not a wrapper, so blockingExecutorOf and
     * backgroundExecutorOf hand out the same instance.
     */
    public final EventProvider ioExecutorProvider;
    /**
     * appConfigModule, timeSource, context, contextHolder and clockHolder are second references to
     * timeSourceProvider, contextProvider and clockProvider, set by copying those fields in the
     * constructor.
     */
    public final TimeSourceProvider appConfigModule;
    public final TimeSourceProvider timeSource;
    public final ContextProvider2 context;
    public final ContextProvider2 contextHolder;
    public final EventProvider clockHolder;
    public final DelegatingSupplier sdkDelegate;
    public final EventProvider workValue;
    public final EventProvider windowProvider;
    public final ConfigSource configSource;
    /**
     * From here through videoProvider each EventProvider field is a wrapper built with new
     * EventProvider(source) around the holder or one shared provider; no other binding in the
     * constructor reads these wrappers, so each can be rewired on its own line.
     */
    public final EventProvider adapterProvider;
    public final EventProvider audioProvider;
    public final EventProvider interstitialProvider;
    public final EventProvider keyProvider;
    public final EventProvider lifecycleValue;
    public final EventProvider nativeProvider;
    public final EventProvider viewProvider;
    public final EventProvider actionProvider;
    public final EventProvider adOptionsSource;
    public final EventProvider adSource;
    public final EventProvider adapterRegistry;
    public final EventProvider adapterSource;
    public final EventProvider alternateLoaderSource;
    public final EventProvider analyticsProvider;
    public final EventProvider appInfoGate;
    public final EventProvider appOpenProvider;
    public final EventProvider appSource;
    public final EventProvider application;
    public final EventProvider assemblerSource;
    public final EventProvider backgroundExecutor;
    public final EventProvider batteryProvider;
    public final EventProvider binderSourceProvider;
    public final EventProvider browserSettings;
    public final EventProvider cacheSource;
    public final EventProvider callbackProvider;
    public final EventProvider cdnProvider;
    public final EventProvider clickHandlerProvider;
    public final EventProvider clientHolder;
    public final EventProvider collectorSource;
    public final EventProvider componentSource;
    public final EventProvider configDefaults;
    public final EventProvider configHolderSource;
    public final EventProvider configOverrides;
    public final EventProvider configSeed;
    public final EventProvider connectionProvider;
    public final EventProvider contextCacheProvider;
    public final EventProvider cookieStore;
    public final EventProvider coreProvider;
    public final EventProvider coroutineSource;
    public final EventProvider cpuExecutor;
    public final EventProvider dataProvider;
    public final EventProvider deferredSource;
    public final EventProvider delaySource;
    public final EventProvider deviceSource;
    public final EventProvider dispatchProvider;
    public final EventProvider displayGate;
    public final EventProvider displaySource;
    public final EventProvider eligibilityProvider;
    public final EventProvider environmentProvider;
    public final EventProvider eventSource;
    public final EventProvider executor;
    public final EventProvider executorSource;
    public final EventProvider expirationProvider;
    public final EventProvider extensionProvider;
    public final EventProvider extraSignal;
    public final EventProvider extraSignalSource;
    public final EventProvider extraSource;
    public final EventProvider extraTask;
    public final EventProvider extrasCache;
    public final EventProvider filterSource;
    public final EventProvider filterSourceProvider;
    public final EventProvider firstPartyProvider;
    public final EventProvider flagSource;
    public final EventProvider formatProvider;
    public final EventProvider gateProvider;
    public final EventProvider gatewayProvider;
    public final EventProvider groupProvider;
    public final EventProvider handlerSource;
    public final EventProvider headerSourceProvider;
    public final EventProvider holderExtras;
    public final EventProvider holderProvider;
    public final EventProvider holderSource;
    public final EventProvider holderState;
    public final EventProvider hostConfig;
    public final EventProvider httpProvider;
    public final EventProvider idSource;
    public final EventProvider indexSource;
    public final EventProvider infoSource;
    public final EventProvider inspector;
    public final EventProvider inspectorDataProvider;
    public final EventProvider instanceCache;
    public final EventProvider instanceSource;
    public final EventProvider intentCache;
    public final EventProvider intervalProvider;
    public final EventProvider ioProvider;
    public final EventProvider jobProvider;
    public final EventProvider keyValueSource;
    public final EventProvider keyedTaskProvider;
    public final EventProvider layoutConfig;
    public final EventProvider listenerSource;
    public final EventProvider loaderCache;
    public final EventProvider loaderSource;
    public final EventProvider localCache;
    public final EventProvider locationGate;
    public final EventProvider locationSource;
    public final EventProvider loggerProvider;
    public final EventProvider loggerSource;
    public final EventProvider loggingProvider;
    public final EventProvider mainThreadSource;
    public final EventProvider managerProvider;
    public final EventProvider measurementSource;
    public final EventProvider mediaProvider;
    public final EventProvider mediationConfig;
    public final EventProvider mediationSource;
    public final EventProvider memorySource;
    public final EventProvider metricsProvider;
    public final EventProvider metricsSource;
    public final EventProvider modalProvider;
    public final EventProvider networkCache;
    public final EventProvider networkSource;
    public final EventProvider networkStateProvider;
    public final EventProvider networkStateSource;
    public final EventProvider notifyProvider;
    public final EventProvider optionCache;
    public final EventProvider optionalLoader;
    public final EventProvider optionsSource;
    public final EventProvider originProvider;
    public final EventProvider outputProvider;
    public final EventProvider overlayProvider;
    public final EventProvider packageGate;
    public final EventProvider packageSource;
    public final EventProvider paramsCache;
    public final EventProvider pendingSource;
    public final EventProvider pipelineSourceProvider;
    public final EventProvider playerSource;
    public final EventProvider preferenceProvider;
    public final EventProvider preferenceSource;
    public final EventProvider profileProvider;
    public final EventProvider pushProvider;
    public final EventProvider querySource;
    public final EventProvider queueProvider;
    public final EventProvider queueSource;
    public final EventProvider quotaProvider;
    public final EventProvider remoteConfigProvider;
    public final EventProvider renderHelperSource;
    public final EventProvider renderInBrowserProvider;
    public final EventProvider renderInput;
    public final EventProvider rendererAdapterSource;
    public final EventProvider rendererConfig;
    public final EventProvider rendererConfigSource;
    public final EventProvider rendererSettings;
    public final EventProvider reportProvider;
    public final EventProvider reportingSource;
    public final EventProvider requestParams;
    public final EventProvider requestQueueProvider;
    public final EventProvider requestSource;
    public final EventProvider retryExecutor;
    public final EventProvider retryExecutorProvider;
    public final EventProvider rewardedProvider;
    public final EventProvider scheduleSource;
    public final EventProvider scopeProvider;
    public final EventProvider screenSource;
    public final EventProvider serviceConfig;
    public final EventProvider serviceSource;
    public final EventProvider sessionSource;
    public final EventProvider sessionStoreProvider;
    public final EventProvider settingsSource;
    public final EventProvider sharedState;
    public final EventProvider signalCache;
    public final EventProvider signalSourceProvider;
    public final EventProvider splashProvider;
    public final EventProvider stateGate;
    public final EventProvider stateHelperSource;
    public final EventProvider stateProvider;
    public final EventProvider stateSource;
    public final EventProvider statusSource;
    public final EventProvider storageProvider;
    public final EventProvider storageSource;
    public final EventProvider subCookieProvider;
    public final EventProvider switchCache;
    public final EventProvider switchSource;
    public final EventProvider taskSource;
    public final EventProvider taskSourceProvider;
    public final EventProvider thirdPartyProvider;
    public final EventProvider thirdPartyRendererProvider;
    public final EventProvider thirdPartySource;
    public final EventProvider throttleSource;
    public final EventProvider timerSource;
    public final EventProvider timestampProvider;
    public final EventProvider tokenProvider;
    public final EventProvider trackerBinding;
    public final EventProvider trackerProvider;
    public final EventProvider updateSource;
    public final EventProvider uploadProvider;
    public final EventProvider uploadSource;
    public final EventProvider userPropertiesProvider;
    public final EventProvider userProvider;
    public final EventProvider valueSource;
    public final EventProvider versionSource;
    public final EventProvider videoSettingsProvider;
    public final EventProvider workerProvider;
    public final EventProvider wrapperProvider;
    public final EventProvider zoneProvider;
    public final EventProvider bidderProvider;
    public final EventProvider consentSource;
    public final EventProvider cookieSource;
    public final EventProvider delayProvider;
    public final EventProvider dependenciesProvider;
    public final EventProvider diskSource;
    public final EventProvider exchangeProvider;
    public final EventProvider agentProvider;
    public final EventProvider appContextProvider;
    public final EventProvider backupProvider;
    public final EventProvider bidsProvider;
    public final EventProvider extrasProvider;
    public final EventProvider hostProvider;
    public final EventProvider identityProvider;
    public final EventProvider jsonProvider;
    public final EventProvider jsonConsumer;
    /**
     * A LocaleSupplier around contextProvider; getLocale returns it as an EventProvider, which
     * compiles only because LocaleSupplier is assignable to EventProvider, and localeOf returns it
     * under its own type.
     */
    public final LocaleSupplier localeProvider;
    public final EventProvider measurementProvider;
    public final EventProvider packagesProvider;
    public final EventProvider prefsModule;
    public final EventProvider requestsProvider;
    public final EventProvider retryProvider;
    public final EventProvider runtimeProvider;
    public final EventProvider trackingProvider;
    public final EventProvider versionProvider;
    public final EventProvider instanceIdSource;
    public final EventProvider jobsProvider;
    public final EventProvider locationProvider;
    public final EventProvider logSource;
    public final EventProvider mediationAdapterSource;
    public final EventProvider optionalContext;
    public final EventProvider permissionsProvider;
    public final EventProvider preferencesSource;
    public final EventProvider requestQueue;
    public final EventProvider sdkVersionSource;
    public final EventProvider traceSource;
    public final EventProvider uiProvider;
    public final EventProvider userAgent;
    public final EventProvider userAgentSource;
    public final EventProvider videoProvider;
    /**
     * Typed modules from abTestSource to valueProviderHolder each take exactly one source in the
     * constructor: the holder, settingsProvider, serviceConfigProvider, eventLogProvider or
     * backgroundProvider.
     */
    public final AbTestSource abTestSource;
    public final ActionHolderModule actionHolder;
    public final AppOpenSettings appOpenSettings;
    public final AudioSettings audioSettings;
    public final AuthSource authSource;
    public final BannerSettings bannerSettings;
    public final BaseFactory baseFactory;
    public final BootOptions bootOptions;
    public final CdnSource cdnSource;
    public final CoroutineHolder coroutineHolder;
    public final DataModule dataModule;
    public final EventModule eventModule;
    public final ExtensionInfo extensionInfo;
    public final ExtraModule extraModule;
    public final FrameConfig frameConfig;
    public final FrameSettings frameSettings;
    public final GroupConfig groupConfig;
    public final InterstitialSettings interstitialSettings;
    public final JobSource jobSource;
    public final MeasurementSettings measurementSettings;
    public final MediationSettings mediationSettings;
    public final NativeSettings nativeSettings;
    public final OutputSource outputSource;
    public final OverlaySettings overlaySettings;
    public final RemoteConfigSource remoteConfigSource;
    public final RewardedSettings rewardedSettings;
    public final SplashSettings splashSettings;
    public final ValueProviderHolder valueProviderHolder;
    /**
     * Built with ValueProvider.ofNullable over the holder, unlike the wrappers above, which use
     * new EventProvider.
     */
    public final ValueProvider lifecycleOwner;
    public final ConfigBinding transformConfig;
    /**
     * Typed Provider2 but assigned scheduledExecutorProvider, an EventProvider, so EventProvider
     * is assignable to Provider2; the same fact lets the accessors ending in Of return
     * EventProvider fields as Provider2.
     */
    public final Provider2 binderTaskRunner;
    public final ConsentState consentState;
    public final DependencyRegistry registry;
    /**
     * Another wrapper around serviceConfigProvider, like the config-named ad wrappers.
     */
    public final EventProvider timeoutProvider;
    /**
     * Takes contextProvider, timeSourceProvider and settingsSupplier, so its assignment must stay
     * after all three.
     */
    public final InstanceFactory instanceFactory;
    /**
     * ConfigHolder4.INSTANCE is a static instance, so every ModuleDependencies holds the same
     * object here.
     */
    public final ConfigHolder4 configHolder;
    public final FlagHolder flagHolder;
    // The module's further bindings that AppComponent reads; the ad SDK's module is not rebuilt, so
    // none is made (ad stand-ins: the optional config is empty).
    public OptionalValue optionalConfig = OptionalValue.EMPTY;
    /**
     * npaSource through flagFactory are public and non-final, and the constructor never assigns
     * them, so each is null until other code sets it; dereferencing one before that throws
     * NullPointerException.
     */
    public VibrationSource npaSource;
    public ProviderFactory12 stateHelperFactory;
    public ProviderFactory13 renderHelperFactory;
    public ComponentProvider componentProvider;
    public ProviderFactory15 pendingFactory;
    public ProviderFactory32 flagFactory;
    /**
     * gestureKeys and factoryHelper are the last fields set in the constructor, both from the
     * holder; gestureKeysOf and getFactoryHelper return them.
     */
    public final GestureKeys gestureKeys;
    public final FactoryHelper factoryHelper;

    /**
     * Assigns every final field once, each after all of its inputs. Java rejects reading a local
     * before its declaration or a blank final field before its assignment, so moving a line above
     * one of its inputs fails to compile rather than leaving a null. The holder reaches bindings
     * either directly or through contextProvider.
     */
    public ModuleDependencies(ActivityHolder holder, SuccessResult successResult) {
        this.component = holder;
        this.executorProvider = EventProvider.of(ExecutorFactories.MAIN);
        // threadFactoryProvider is a local that feeds only the scheduled executor factory; no
        // accessor exposes it.
        EventProvider threadFactoryProvider = EventProvider.of(ThreadFactories.DEFAULT);
        this.scheduledExecutorProvider = EventProvider.of(new ScheduledExecutorFactory(threadFactoryProvider, 4));
        this.utilsProvider = EventProvider.of(CommonUtils.SHARED);
        this.serviceConfigProvider = EventProvider.of(new ServiceConfigFactory(2));
        this.contextProvider = new ContextProvider2(holder);
        // contextValueFactory stays unwrapped and is shared by clientProvider and homeProvider,
        // which receive the same object.
        ContextValueFactory contextValueFactory = new ContextValueFactory(0, contextProvider);
        this.clockProvider = EventProvider.of(ClockFactories.SYSTEM);
        // Needs contextValueFactory and clockProvider, so both are created above it;
        // clientServiceProvider and clientStateProvider are built on top of it.
        this.clientProvider = EventProvider.of(new GraphClientFactory(contextValueFactory, clockProvider));
        this.timeSourceProvider = new TimeSourceProvider(holder);
        this.clientServiceProvider = EventProvider.of(new ClientServiceFactory(clientProvider, 0));
        this.flagsProvider = EventProvider.of(new SimpleValueFactory(6));
        // One Match2 instance that both syncProvider and settingsProvider receive.
        Match2 holderMatch = new Match2(1, holder);
        this.prefsProvider = EventProvider.of(new SimpleValueFactory(0));
        // holderValueProvider is a local that feeds only repositoryProvider.
        EventProvider holderValueProvider = EventProvider.of(new HolderValueFactory(0, holder));
        this.repositoryProvider = MemoProviders.of(new RepositoryFactory(holderValueProvider, 0));
        // This TimedContextFactory, with last argument 0, goes unwrapped to
        // repositoryAccessProvider; the one with last argument 1, wrapped as timedContextProvider
        // below, is a different object.
        TimedContextFactory timedContextFactory = new TimedContextFactory(contextProvider, timeSourceProvider, 0);
        DefaultValues defaultValues = Defaults.INSTANCE;
        this.repositoryAccessProvider = EventProvider.of(new RepositoryAccessFactory(repositoryProvider, timedContextFactory, defaultValues, contextProvider, 3));
        // Combines prefsProvider with repositoryAccessProvider and is read only by syncProvider.
        EventProvider prefsRepositoryProvider = EventProvider.of(new PrefsRepositoryFactory(prefsProvider, repositoryAccessProvider, 2));
        // The primary store; storageOf returns it, the store-named ad wrappers are built around
        // it, and storeBindingProvider wraps it for the set below. secondaryStoreProvider is a
        // separate binding.
        this.storeProvider = EventProvider.of(StoreFactories.PRIMARY);
        EventProvider storeBindingProvider = EventProvider.of(new StoreBindingFactory(storeProvider, 0));
        int emptyCount = SetProvider.EMPTY_COUNT;
        List emptyList = Collections.EMPTY_LIST;
        // The set gets no collection contributions (emptyList) and a single element contribution,
        // storeBindingProvider, hence capacity 1; a further store binding would be added to
        // individualProviders before storeSetProvider is built.
        List individualProviders = new ArrayList<>(1);
        individualProviders.add(storeBindingProvider);
        SetProvider storeSetProvider = new SetProvider(emptyList, individualProviders);
        StoreSetFactory storeSetFactory = new StoreSetFactory(storeSetProvider, 0);
        // deviceInfo() reads this binding and casts its value to DeviceInfo. Sync, history, home,
        // search, workerModule and cacheBindingProvider also take it, and getCache, cacheOf,
        // getCacheProvider and getDeviceState return it.
        this.cacheProvider = EventProvider.of(new BoundValueFactory(contextProvider, timeSourceProvider, clockProvider));
        // syncProvider gathers the main and scheduled executors, context, holderMatch, client,
        // prefs repository, time source, the store set and cache, all created above;
        // syncClockProvider is built on it.
        this.syncProvider = EventProvider.of(new SyncManagerFactory(executorProvider, contextProvider, holderMatch, clientProvider, scheduledExecutorProvider, prefsRepositoryProvider, timeSourceProvider, storeSetFactory, cacheProvider));
        this.sessionProvider = EventProvider.of(new GraphSessionFactory(1));
        this.taskProvider = EventProvider.of(new GraphTaskFactory(2));
        // The second TimedContextFactory, wrapped this time; settingsProvider and playerProvider
        // share it.
        EventProvider timedContextProvider = EventProvider.of(new TimedContextFactory(contextProvider, timeSourceProvider, 1));
        // This local shadows the audioProvider field, so inside the constructor the name means the
        // local until the field is assigned from it further down.
        EventProvider audioProvider = EventProvider.of(new AudioFactory(7, contextProvider));
        EventProvider mediaSessionProvider = EventProvider.of(new HolderBoundFactory(5, contextProvider));
        EventProvider syncClockProvider = EventProvider.of(new SyncClockFactory(syncProvider, clockProvider, 6));
        this.settingsProvider = EventProvider.of(new GraphSettingsFactory(contextProvider, holderMatch, timedContextProvider, 2));
        this.routerModule = new RouterModule(contextProvider);
        // Needs timedContextProvider, audioProvider, mediaSessionProvider, syncClockProvider,
        // settingsProvider and routerModule, all created just above; playbackEngine() casts its
        // value to PlaybackEngine.
        this.playerProvider = EventProvider.of(new GraphPlayerFactory(timedContextProvider, audioProvider, mediaSessionProvider, contextProvider, timeSourceProvider, syncClockProvider, settingsProvider, routerModule));
        // holderBoundFactory stays unwrapped and goes only to homeProvider; the HolderBoundFactory
        // inside mediaSessionProvider is a different instance with other arguments.
        HolderBoundFactory holderBoundFactory = new HolderBoundFactory(0, holder);
        this.historyProvider = EventProvider.of(new ScopedFactory(contextProvider, cacheProvider, timeSourceProvider, 1));
        this.dispatcherProvider = EventProvider.of(new DispatcherFactory(repositoryAccessProvider, 3));
        // homeProvider draws on most providers built so far, plus contextValueFactory and
        // holderBoundFactory, which it receives as bare factories rather than EventProvider
        // wrappers.
        this.homeProvider = EventProvider.of(new HomeFactory(contextProvider, timeSourceProvider, clientProvider, clientServiceProvider, flagsProvider, syncProvider, sessionProvider, taskProvider, playerProvider, holderBoundFactory, cacheProvider, contextValueFactory, historyProvider, dispatcherProvider));
        // Download chain: the store factory feeds downloadStoreProvider, which with
        // dispatcherBoundFactory feeds the queue, which feeds downloadProvider; getDownloadQueue
        // returns downloadProvider, the outer binding.
        DownloadStoreFactory downloadStoreFactory = new DownloadStoreFactory(contextProvider, timeSourceProvider, scheduledExecutorProvider, serviceConfigProvider, 1);
        EventProvider downloadStoreProvider = EventProvider.of(downloadStoreFactory);
        DispatcherBoundFactory dispatcherBoundFactory = new DispatcherBoundFactory(dispatcherProvider, 5);
        EventProvider downloadQueueProvider = EventProvider.of(new DownloadQueueFactory(downloadStoreProvider, dispatcherBoundFactory, contextProvider, serviceConfigProvider, 2));
        this.downloadProvider = EventProvider.of(new DownloadFactory(downloadQueueProvider, 2));
        this.componentInstance = OptionalValue.of(this);
        // accountProvider wraps a HolderFactory over the holder, and feedProvider is a
        // DispatcherFactory over it, the same factory class as dispatcherProvider but with another
        // source and last argument.
        this.accountProvider = EventProvider.of(new HolderFactory(0, holder));
        this.feedProvider = EventProvider.of(new DispatcherFactory(accountProvider, 0));
        this.keyStoreModule = new KeyStoreModule(successResult);
        this.networkProvider = EventProvider.of(new GraphNetworkFactory(6, contextProvider));
        // networkDefaultsProvider is a local that reaches only searchProvider.
        EventProvider networkDefaultsProvider = EventProvider.of(NetworkFactories.DEFAULT);
        this.networkClientProvider = EventProvider.of(new NetworkClientFactory(networkProvider, 5));
        this.searchProvider = EventProvider.of(new SearchFactory(contextProvider, networkDefaultsProvider, repositoryProvider, networkClientProvider, cacheProvider));
        this.requestProvider = EventProvider.of(new GraphRequestFactory(contextProvider, networkProvider, repositoryProvider, dispatcherProvider));
        this.feedStateProvider = EventProvider.of(new FeedStateFactory(feedProvider, 3));
        // poolSourceProvider collects the feed, network, search, request, feed state and key store
        // bindings and feeds only objectPoolProvider, whose value objectPool() casts to
        // ObjectPool.
        EventProvider poolSourceProvider = EventProvider.of(new PoolSourceFactory(contextProvider, executorProvider, feedProvider, timeSourceProvider, keyStoreModule, networkProvider, searchProvider, dispatcherProvider, requestProvider, feedStateProvider));
        this.objectPoolProvider = EventProvider.of(new ObjectPoolFactory(poolSourceProvider, 0));
        EventProvider accessBindingProvider = EventProvider.of(new AccessBindingFactory(contextProvider, repositoryAccessProvider, 6));
        EventProvider timeBindingProvider = EventProvider.of(new TimeBindingFactory(3, timeSourceProvider, contextProvider));
        // A local GraphRequestFactory with a different argument list from the one inside
        // requestProvider; it goes unwrapped to the coordinator, as do the two bindings built just
        // above it.
        GraphRequestFactory requestFactory = new GraphRequestFactory(scheduledExecutorProvider, accessBindingProvider, timeBindingProvider, repositoryAccessProvider, 0);
        // Receives componentInstance, so anything it reads through that OptionalValue before the
        // constructor returns finds the later fields still null.
        this.coordinatorProvider = EventProvider.of(new CoordinatorFactory(componentInstance, contextProvider, feedProvider, objectPoolProvider, scheduledExecutorProvider, repositoryAccessProvider, searchProvider, timeSourceProvider, requestFactory, feedStateProvider, accessBindingProvider, timeBindingProvider));
        this.signalsProvider = EventProvider.of(new SignalsFactory(repositoryAccessProvider, 1));
        // eventLogProvider and errorLogProvider are separate bindings: eventLog(), eventsOf and
        // eventSink use this one, while loggerOf and reportingProvider use the error log.
        this.eventLogProvider = EventProvider.of(LogFactories.EVENTS);
        this.themeProvider = EventProvider.of(new ThemeFactory(contextProvider, 0));
        // channelProvider feeds moduleFactory, localeModule and drawerModule; channelModule
        // further down is a separate ChannelFactory built with argument 1.
        this.channelProvider = EventProvider.of(new ChannelFactory(0));
        this.moduleFactory = new ModuleFactory(channelProvider);
        this.configBoundProvider = EventProvider.of(new DispatcherBoundFactory(serviceConfigProvider, 3));
        this.localeModule = new LocaleModule(channelProvider);
        // layoutProvider, with argument 0, is wrapped and feeds colorProvider and layoutModule,
        // while the LayoutFactory with argument 1 stays unwrapped and goes only to
        // layoutBindingProvider.
        this.layoutProvider = EventProvider.of(new LayoutFactory(contextProvider, 0));
        this.colorProvider = EventProvider.of(new ColorFactory(0, contextProvider, layoutProvider));
        LayoutFactory layoutFactory = new LayoutFactory(contextProvider, 1);
        this.layoutBindingProvider = EventProvider.of(new LayoutBindingFactory(layoutFactory, serviceConfigProvider, dispatcherProvider, 2));
        this.errorLogProvider = EventProvider.of(LogFactories.ERRORS);
        this.layoutModule = new LayoutModule(layoutProvider, colorProvider, contextProvider);
        this.layoutCacheProvider = EventProvider.of(new BoundValueFactory(layoutModule, serviceConfigProvider, dispatcherProvider));
        this.resourceProvider = EventProvider.of(ResourceFactories.RESOURCES);
        // From here most UI bindings pair a module or content factory built from context, time
        // source or channel with serviceConfigProvider and dispatcherProvider; noticeProvider and
        // dialogProvider take only those two, and toastModule and vibratorModule get no provider.
        this.headerModule = new HeaderModule(contextProvider);
        this.headerProvider = EventProvider.of(new ScopedFactory(headerModule, serviceConfigProvider, dispatcherProvider, 3));
        this.bannerModule = new BannerModule(contextProvider, timeSourceProvider, routerModule);
        this.bannerProvider = EventProvider.of(new BannerFactory(bannerModule, serviceConfigProvider, dispatcherProvider));
        this.bodyModule = new BodyModule(contextProvider);
        this.bodyProvider = EventProvider.of(new BodyFactory(bodyModule, serviceConfigProvider, dispatcherProvider, 1));
        // A second Match2, this time over contextProvider and with another number than
        // holderMatch; only matchProvider uses it.
        Match2 contextMatch = new Match2(7, contextProvider);
        this.matchProvider = EventProvider.of(new MatchFactory(contextMatch, serviceConfigProvider, dispatcherProvider));
        this.toastModule = new ToastModule();
        this.noticeProvider = EventProvider.of(new NoticeFactory(serviceConfigProvider, dispatcherProvider));
        this.dialogProvider = EventProvider.of(new GraphDialogFactory(serviceConfigProvider, dispatcherProvider, 4, false));
        this.drawerModule = new DrawerModule(channelProvider);
        this.drawerProvider = EventProvider.of(new DrawerFactory(drawerModule, serviceConfigProvider, dispatcherProvider));
        this.inputModule = new InputModule(contextProvider);
        this.inputProvider = EventProvider.of(new InputFactory(inputModule, serviceConfigProvider, dispatcherProvider, 1));
        this.formModule = new FormModule(timeSourceProvider);
        this.formProvider = EventProvider.of(new FormFactory(formModule, serviceConfigProvider, dispatcherProvider, 1));
        this.imageCacheProvider = EventProvider.of(new ImageCacheFactory(0));
        this.imageModule = new ImageModule(contextProvider, imageCacheProvider);
        this.imageProvider = EventProvider.of(new ImageFactory(imageModule, serviceConfigProvider, dispatcherProvider, 4));
        // Wraps the static SuccessResult.FACTORY, not the successResult constructor argument.
        this.resultProvider = EventProvider.of(SuccessResult.FACTORY);
        // getHolderStateProvider and getSharedState both return this binding, and
        // holderSearchProvider takes it.
        this.holderStateProvider = EventProvider.of(new HolderStateFactory(0, holder));
        SheetContentFactory sheetContentFactory = new SheetContentFactory(4, contextProvider);
        this.sheetProvider = EventProvider.of(new SheetFactory(sheetContentFactory, serviceConfigProvider, dispatcherProvider));
        this.vibratorModule = new VibratorModule(contextProvider);
        this.secondaryStoreProvider = EventProvider.of(StoreFactories.SECONDARY);
        this.stringsProvider = EventProvider.of(ResourceFactories.STRINGS);
        this.clientStateProvider = EventProvider.of(new ClientStateFactory(clientProvider, 0));
        // jobModule also receives componentInstance while the constructor is still running.
        this.jobModule = new JobModule(componentInstance);
        this.workerModule = new WorkerModule(contextProvider, cacheProvider);
        this.backgroundProvider = EventProvider.of(BackgroundFactories.DEFAULT);
        this.channelModule = new ChannelFactory(1);
        this.cacheBindingProvider = EventProvider.of(new CacheBindingFactory(contextProvider, timeSourceProvider, cacheProvider, 3));
        this.trackerModule = new TrackerModule(scheduledExecutorProvider, serviceConfigProvider);
        this.mainHandlerProvider = EventProvider.of(HandlerFactories.MAIN);
        this.formatterProvider = EventProvider.of(FormatterFactories.DEFAULT);
        this.contextStateProvider = EventProvider.of(new ContextStateFactory(0, contextProvider));
        // Reuses NetworkClientFactory, the class behind networkClientProvider, with
        // dispatcherProvider as its source.
        this.dispatcherClientProvider = EventProvider.of(new NetworkClientFactory(dispatcherProvider, 3));
        this.backgroundHandlerProvider = EventProvider.of(HandlerFactories.BACKGROUND);
        // contextHolderProvider is a local that reaches only holderSearchProvider.
        EventProvider contextHolderProvider = EventProvider.of(new HolderFactory(6, contextProvider));
        this.holderSearchProvider = EventProvider.of(new SearchFactory(contextProvider, holderStateProvider, colorProvider, contextHolderProvider, scheduledExecutorProvider));
        this.secondaryThemeProvider = EventProvider.of(new ThemeFactory(contextProvider, 1));
        // The ad components' bindings: the application info and the task runner come from the
        // context, the others from the modules above that play their part.
        this.appInfo = new AppInfoProvider(contextProvider, 0);
        this.taskRunnerProvider = new AppInfoProvider(contextProvider, 1);
        this.mediationProvider = new MemoProvider(1, holder);
        this.inspectorProvider = new MemoProvider(2, holder);
        this.reportingProvider = new MemoProvider(3, errorLogProvider);
        // settingsSupplier wraps settingsProvider and is passed to instanceFactory near the end,
        // so it must be assigned first.
        this.settingsSupplier = new SettingsSupplier(0, settingsProvider);
        this.networkModule = new NetworkModule(0, networkProvider);
        // These lines copy references: ioExecutorProvider, appConfigModule, timeSource, context,
        // contextHolder and clockHolder become the very objects already in backgroundProvider,
        // timeSourceProvider, contextProvider and clockProvider.
        this.ioExecutorProvider = backgroundProvider;
        this.appConfigModule = timeSourceProvider;
        this.timeSource = timeSourceProvider;
        this.context = contextProvider;
        this.contextHolder = contextProvider;
        this.clockHolder = clockProvider;
        // The ad SDK's initializer for the application's context (DelegatingSupplier's kind 0).
        this.sdkDelegate = new DelegatingSupplier(0, contextProvider);
        // workValue and windowProvider, by contrast, are new EventProvider objects around
        // backgroundProvider and contextProvider, so they are not identical to those providers.
        this.workValue = new EventProvider(backgroundProvider);
        this.windowProvider = new EventProvider(contextProvider);
        // getConfigSource and configSource both return this ConfigSource, while configOf returns
        // serviceConfigProvider itself.
        this.configSource = new ConfigSource(0, serviceConfigProvider);
        // The further bindings that the ad components read: each is the value of the module
        // above that plays its part (context, executors, clock, network, store, settings, logs).
        this.adapterProvider = new EventProvider(holder);
        // Takes the local declared for playerProvider, so the field and the player's audio input
        // are one object.
        this.audioProvider = audioProvider;
        this.interstitialProvider = new EventProvider(holder);
        this.keyProvider = new EventProvider(holder);
        this.lifecycleValue = new EventProvider(contextProvider);
        this.nativeProvider = new EventProvider(holder);
        this.viewProvider = new EventProvider(holder);
        // The further bindings that the ad components read: each is the value of the module
        // above that plays its part (context, executors, clock, network, store, settings, logs).
        this.actionProvider = new EventProvider(holder);
        // Each wrapper is made with new, so two wrappers over one source, such as executor and
        // executorSource over backgroundProvider, are distinct objects.
        this.adOptionsSource = new EventProvider(serviceConfigProvider);
        this.adSource = new EventProvider(holder);
        this.adapterRegistry = new EventProvider(holder);
        this.adapterSource = new EventProvider(holder);
        this.alternateLoaderSource = new EventProvider(holder);
        this.analyticsProvider = new EventProvider(eventLogProvider);
        this.appInfoGate = new EventProvider(contextProvider);
        this.appOpenProvider = new EventProvider(contextProvider);
        this.appSource = new EventProvider(contextProvider);
        this.application = new EventProvider(contextProvider);
        this.assemblerSource = new EventProvider(holder);
        this.backgroundExecutor = new EventProvider(backgroundProvider);
        this.batteryProvider = new EventProvider(holder);
        this.binderSourceProvider = new EventProvider(holder);
        this.browserSettings = new EventProvider(settingsProvider);
        this.cacheSource = new EventProvider(cacheProvider);
        this.callbackProvider = new EventProvider(holder);
        this.cdnProvider = new EventProvider(holder);
        this.clickHandlerProvider = new EventProvider(holder);
        this.clientHolder = new EventProvider(holder);
        this.collectorSource = new EventProvider(holder);
        this.componentSource = new EventProvider(holder);
        this.configDefaults = new EventProvider(serviceConfigProvider);
        this.configHolderSource = new EventProvider(serviceConfigProvider);
        this.configOverrides = new EventProvider(serviceConfigProvider);
        this.configSeed = new EventProvider(serviceConfigProvider);
        this.connectionProvider = new EventProvider(networkProvider);
        this.contextCacheProvider = new EventProvider(cacheProvider);
        this.cookieStore = new EventProvider(networkProvider);
        this.coreProvider = new EventProvider(holder);
        this.coroutineSource = new EventProvider(holder);
        this.cpuExecutor = new EventProvider(backgroundProvider);
        this.dataProvider = new EventProvider(holder);
        this.deferredSource = new EventProvider(holder);
        this.delaySource = new EventProvider(clockProvider);
        this.deviceSource = new EventProvider(contextProvider);
        this.dispatchProvider = new EventProvider(holder);
        this.displayGate = new EventProvider(contextProvider);
        this.displaySource = new EventProvider(contextProvider);
        this.eligibilityProvider = new EventProvider(holder);
        this.environmentProvider = new EventProvider(serviceConfigProvider);
        this.eventSource = new EventProvider(eventLogProvider);
        this.executor = new EventProvider(backgroundProvider);
        this.executorSource = new EventProvider(backgroundProvider);
        this.expirationProvider = new EventProvider(holder);
        this.extensionProvider = new EventProvider(holder);
        this.extraSignal = new EventProvider(holder);
        this.extraSignalSource = new EventProvider(holder);
        this.extraSource = new EventProvider(holder);
        this.extraTask = new EventProvider(backgroundProvider);
        this.extrasCache = new EventProvider(cacheProvider);
        this.filterSource = new EventProvider(holder);
        this.filterSourceProvider = new EventProvider(holder);
        this.firstPartyProvider = new EventProvider(holder);
        this.flagSource = new EventProvider(serviceConfigProvider);
        this.formatProvider = new EventProvider(holder);
        this.gateProvider = new EventProvider(holder);
        this.gatewayProvider = new EventProvider(holder);
        this.groupProvider = new EventProvider(holder);
        this.handlerSource = new EventProvider(holder);
        this.headerSourceProvider = new EventProvider(holder);
        this.holderExtras = new EventProvider(holder);
        this.holderProvider = new EventProvider(holder);
        this.holderSource = new EventProvider(holder);
        this.holderState = new EventProvider(holder);
        this.hostConfig = new EventProvider(networkProvider);
        this.httpProvider = new EventProvider(networkProvider);
        this.idSource = new EventProvider(holder);
        this.indexSource = new EventProvider(holder);
        this.infoSource = new EventProvider(holder);
        this.inspector = new EventProvider(holder);
        this.inspectorDataProvider = new EventProvider(holder);
        this.instanceCache = new EventProvider(cacheProvider);
        this.instanceSource = new EventProvider(holder);
        this.intentCache = new EventProvider(cacheProvider);
        this.intervalProvider = new EventProvider(clockProvider);
        this.ioProvider = new EventProvider(backgroundProvider);
        this.jobProvider = new EventProvider(backgroundProvider);
        this.keyValueSource = new EventProvider(holder);
        this.keyedTaskProvider = new EventProvider(backgroundProvider);
        this.layoutConfig = new EventProvider(serviceConfigProvider);
        this.listenerSource = new EventProvider(holder);
        this.loaderCache = new EventProvider(cacheProvider);
        this.loaderSource = new EventProvider(holder);
        this.localCache = new EventProvider(cacheProvider);
        this.locationGate = new EventProvider(contextProvider);
        this.locationSource = new EventProvider(contextProvider);
        this.loggerProvider = new EventProvider(eventLogProvider);
        this.loggerSource = new EventProvider(eventLogProvider);
        this.loggingProvider = new EventProvider(eventLogProvider);
        this.mainThreadSource = new EventProvider(executorProvider);
        this.managerProvider = new EventProvider(holder);
        this.measurementSource = new EventProvider(eventLogProvider);
        this.mediaProvider = new EventProvider(holder);
        this.mediationConfig = new EventProvider(serviceConfigProvider);
        this.mediationSource = new EventProvider(holder);
        this.memorySource = new EventProvider(contextProvider);
        this.metricsProvider = new EventProvider(eventLogProvider);
        this.metricsSource = new EventProvider(eventLogProvider);
        this.modalProvider = new EventProvider(holder);
        this.networkCache = new EventProvider(networkProvider);
        this.networkSource = new EventProvider(networkProvider);
        this.networkStateProvider = new EventProvider(networkProvider);
        this.networkStateSource = new EventProvider(networkProvider);
        this.notifyProvider = new EventProvider(holder);
        this.optionCache = new EventProvider(cacheProvider);
        this.optionalLoader = new EventProvider(holder);
        this.optionsSource = new EventProvider(serviceConfigProvider);
        this.originProvider = new EventProvider(holder);
        this.outputProvider = new EventProvider(holder);
        this.overlayProvider = new EventProvider(holder);
        this.packageGate = new EventProvider(contextProvider);
        this.packageSource = new EventProvider(contextProvider);
        this.paramsCache = new EventProvider(cacheProvider);
        this.pendingSource = new EventProvider(holder);
        this.pipelineSourceProvider = new EventProvider(holder);
        this.playerSource = new EventProvider(holder);
        this.preferenceProvider = new EventProvider(settingsProvider);
        this.preferenceSource = new EventProvider(settingsProvider);
        this.profileProvider = new EventProvider(holder);
        this.pushProvider = new EventProvider(holder);
        this.querySource = new EventProvider(networkProvider);
        this.queueProvider = new EventProvider(backgroundProvider);
        this.queueSource = new EventProvider(backgroundProvider);
        this.quotaProvider = new EventProvider(holder);
        this.remoteConfigProvider = new EventProvider(serviceConfigProvider);
        this.renderHelperSource = new EventProvider(holder);
        this.renderInBrowserProvider = new EventProvider(holder);
        this.renderInput = new EventProvider(holder);
        this.rendererAdapterSource = new EventProvider(holder);
        this.rendererConfig = new EventProvider(serviceConfigProvider);
        this.rendererConfigSource = new EventProvider(serviceConfigProvider);
        this.rendererSettings = new EventProvider(settingsProvider);
        this.reportProvider = new EventProvider(eventLogProvider);
        this.reportingSource = new EventProvider(eventLogProvider);
        this.requestParams = new EventProvider(networkProvider);
        this.requestQueueProvider = new EventProvider(backgroundProvider);
        this.requestSource = new EventProvider(networkProvider);
        this.retryExecutor = new EventProvider(backgroundProvider);
        this.retryExecutorProvider = new EventProvider(backgroundProvider);
        this.rewardedProvider = new EventProvider(holder);
        this.scheduleSource = new EventProvider(scheduledExecutorProvider);
        this.scopeProvider = new EventProvider(holder);
        this.screenSource = new EventProvider(contextProvider);
        this.serviceConfig = new EventProvider(serviceConfigProvider);
        this.serviceSource = new EventProvider(holder);
        this.sessionSource = new EventProvider(holder);
        this.sessionStoreProvider = new EventProvider(storeProvider);
        this.settingsSource = new EventProvider(settingsProvider);
        this.sharedState = new EventProvider(holder);
        this.signalCache = new EventProvider(cacheProvider);
        this.signalSourceProvider = new EventProvider(holder);
        this.splashProvider = new EventProvider(holder);
        this.stateGate = new EventProvider(holder);
        this.stateHelperSource = new EventProvider(holder);
        this.stateProvider = new EventProvider(holder);
        this.stateSource = new EventProvider(holder);
        this.statusSource = new EventProvider(holder);
        this.storageProvider = new EventProvider(storeProvider);
        this.storageSource = new EventProvider(storeProvider);
        this.subCookieProvider = new EventProvider(networkProvider);
        this.switchCache = new EventProvider(cacheProvider);
        this.switchSource = new EventProvider(serviceConfigProvider);
        this.taskSource = new EventProvider(backgroundProvider);
        this.taskSourceProvider = new EventProvider(backgroundProvider);
        this.thirdPartyProvider = new EventProvider(holder);
        this.thirdPartyRendererProvider = new EventProvider(holder);
        this.thirdPartySource = new EventProvider(holder);
        this.throttleSource = new EventProvider(clockProvider);
        this.timerSource = new EventProvider(clockProvider);
        this.timestampProvider = new EventProvider(holder);
        this.tokenProvider = new EventProvider(holder);
        this.trackerBinding = new EventProvider(eventLogProvider);
        this.trackerProvider = new EventProvider(eventLogProvider);
        this.updateSource = new EventProvider(holder);
        this.uploadProvider = new EventProvider(networkProvider);
        this.uploadSource = new EventProvider(networkProvider);
        this.userPropertiesProvider = new EventProvider(holder);
        this.userProvider = new EventProvider(holder);
        this.valueSource = new EventProvider(holder);
        this.versionSource = new EventProvider(timeSourceProvider);
        this.videoSettingsProvider = new EventProvider(settingsProvider);
        this.workerProvider = new EventProvider(backgroundProvider);
        this.wrapperProvider = new EventProvider(holder);
        this.zoneProvider = new EventProvider(holder);
        this.bidderProvider = new EventProvider(networkProvider);
        this.consentSource = new EventProvider(settingsProvider);
        this.cookieSource = new EventProvider(networkProvider);
        this.delayProvider = new EventProvider(clockProvider);
        this.dependenciesProvider = new EventProvider(holder);
        this.diskSource = new EventProvider(storeProvider);
        this.exchangeProvider = new EventProvider(networkProvider);
        this.agentProvider = new EventProvider(networkProvider);
        this.appContextProvider = new EventProvider(contextProvider);
        this.backupProvider = new EventProvider(storeProvider);
        this.bidsProvider = new EventProvider(networkProvider);
        this.extrasProvider = new EventProvider(holder);
        this.hostProvider = new EventProvider(networkProvider);
        this.identityProvider = new EventProvider(holder);
        this.jsonProvider = new EventProvider(holder);
        this.jsonConsumer = new EventProvider(holder);
        // The one binding in this run that is a LocaleSupplier rather than an EventProvider
        // wrapper.
        this.localeProvider = new LocaleSupplier(contextProvider);
        this.measurementProvider = new EventProvider(eventLogProvider);
        this.packagesProvider = new EventProvider(holder);
        this.prefsModule = new EventProvider(settingsProvider);
        this.requestsProvider = new EventProvider(networkProvider);
        this.retryProvider = new EventProvider(backgroundProvider);
        this.runtimeProvider = new EventProvider(holder);
        this.trackingProvider = new EventProvider(eventLogProvider);
        this.versionProvider = new EventProvider(timeSourceProvider);
        this.instanceIdSource = new EventProvider(holder);
        this.jobsProvider = new EventProvider(backgroundProvider);
        this.locationProvider = new EventProvider(contextProvider);
        this.logSource = new EventProvider(eventLogProvider);
        this.mediationAdapterSource = new EventProvider(holder);
        this.optionalContext = new EventProvider(contextProvider);
        this.permissionsProvider = new EventProvider(contextProvider);
        this.preferencesSource = new EventProvider(settingsProvider);
        this.requestQueue = new EventProvider(backgroundProvider);
        this.sdkVersionSource = new EventProvider(timeSourceProvider);
        this.traceSource = new EventProvider(eventLogProvider);
        this.uiProvider = new EventProvider(executorProvider);
        this.userAgent = new EventProvider(networkProvider);
        this.userAgentSource = new EventProvider(networkProvider);
        this.videoProvider = new EventProvider(holder);
        this.abTestSource = new AbTestSource(holder);
        this.actionHolder = new ActionHolderModule(holder);
        this.appOpenSettings = new AppOpenSettings(settingsProvider);
        this.audioSettings = new AudioSettings(settingsProvider);
        this.authSource = new AuthSource(holder);
        this.bannerSettings = new BannerSettings(settingsProvider);
        this.baseFactory = new BaseFactory(holder);
        this.bootOptions = new BootOptions(serviceConfigProvider);
        this.cdnSource = new CdnSource(holder);
        this.coroutineHolder = new CoroutineHolder(holder);
        this.dataModule = new DataModule(holder);
        this.eventModule = new EventModule(eventLogProvider);
        this.extensionInfo = new ExtensionInfo(holder);
        this.extraModule = new ExtraModule(holder);
        this.frameConfig = new FrameConfig(serviceConfigProvider);
        this.frameSettings = new FrameSettings(settingsProvider);
        this.groupConfig = new GroupConfig(serviceConfigProvider);
        this.interstitialSettings = new InterstitialSettings(settingsProvider);
        this.jobSource = new JobSource(backgroundProvider);
        this.measurementSettings = new MeasurementSettings(settingsProvider);
        this.mediationSettings = new MediationSettings(settingsProvider);
        this.nativeSettings = new NativeSettings(settingsProvider);
        this.outputSource = new OutputSource(holder);
        this.overlaySettings = new OverlaySettings(settingsProvider);
        this.remoteConfigSource = new RemoteConfigSource(serviceConfigProvider);
        this.rewardedSettings = new RewardedSettings(settingsProvider);
        this.splashSettings = new SplashSettings(settingsProvider);
        this.valueProviderHolder = new ValueProviderHolder(holder);
        // Uses ofNullable over the holder instead of an EventProvider wrapper.
        this.lifecycleOwner = ValueProvider.ofNullable(holder);
        this.transformConfig = new ConfigBinding(serviceConfigProvider, 0);
        // Binder tasks run on the graph's task executor, the instance that taskExecutorOf gives.
        this.binderTaskRunner = scheduledExecutorProvider;
        // consentState and flagHolder take no arguments and so receive none of the other bindings.
        this.consentState = new ConsentState();
        this.registry = new DependencyRegistry(holder);
        this.timeoutProvider = new EventProvider(serviceConfigProvider);
        // instanceFactory reads contextProvider, timeSourceProvider and settingsSupplier, all
        // assigned above.
        this.instanceFactory = new InstanceFactory(contextProvider, timeSourceProvider, settingsSupplier);
        this.configHolder = ConfigHolder4.INSTANCE;
        this.flagHolder = new FlagHolder();
        this.gestureKeys = new GestureKeys(holder);
        this.factoryHelper = new FactoryHelper(holder);
    }

    /**
     * Each static accessor takes the component and returns one field without calling get(), so
     * callers receive the binding itself and resolve it when they need the value.
     */
    public static EventProvider getPlayerProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.playerProvider;
    }

    public static EventProvider getStringsProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.stringsProvider;
    }

    public static EventProvider getColorProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.colorProvider;
    }

    public static EventProvider getScheduledExecutorProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.scheduledExecutorProvider;
    }

    public static EventProvider getSessionProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.sessionProvider;
    }

    public static EventProvider getPrefsProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.prefsProvider;
    }

    public static TimeSourceProvider getTimeSourceProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.timeSourceProvider;
    }

    public static EventProvider getHolderStateProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.holderStateProvider;
    }

    public static EventProvider getClientProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.clientProvider;
    }

    public static EventProvider getRequestProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.requestProvider;
    }

    public static KeyStoreModule getKeyStoreModule(ModuleDependencies moduleDependencies) {
        return moduleDependencies.keyStoreModule;
    }

    public static EventProvider getChannelProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.channelProvider;
    }

    public static EventProvider getResourceProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.resourceProvider;
    }

    public static EventProvider getServiceConfigProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.serviceConfigProvider;
    }

    public static ContextProvider2 getContextProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.contextProvider;
    }

    public static EventProvider getCacheProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.cacheProvider;
    }

    public static ModuleFactory getModuleFactory(ModuleDependencies moduleDependencies) {
        return moduleDependencies.moduleFactory;
    }

    public static EventProvider getSearchProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.searchProvider;
    }

    public static LocaleModule getLocaleModule(ModuleDependencies moduleDependencies) {
        return moduleDependencies.localeModule;
    }

    public static EventProvider getFeedStateProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.feedStateProvider;
    }

    public static EventProvider getResultProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.resultProvider;
    }

    public static EventProvider getSyncProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.syncProvider;
    }

    /**
     * Returns the OptionalValue around this component made in the constructor.
     */
    public static OptionalValue getComponentInstance(ModuleDependencies moduleDependencies) {
        return moduleDependencies.componentInstance;
    }

    public static EventProvider getExecutorProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.executorProvider;
    }

    public static EventProvider getDispatcherProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.dispatcherProvider;
    }

    public static EventProvider getFeedProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.feedProvider;
    }

    // Accessors under the names that the ad components call; each returns one field above.
    public static ContextProvider2 contextOf(ModuleDependencies moduleDependencies) {
        // contextOf, appContext, getHeaderModule and getContextProvider all return
        // contextProvider.
        return moduleDependencies.contextProvider;
    }

    /**
     * Returns executorProvider typed as Provider2, the same object as getExecutorProvider,
     * uiExecutor and uiExecutorOf.
     */
    public static Provider2 executorOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.executorProvider;
    }

    /**
     * Returns scheduledExecutorProvider, the same object held in binderTaskRunner.
     */
    public static Provider2 taskExecutorOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.scheduledExecutorProvider;
    }

    /**
     * Returns backgroundProvider itself, not the backgroundExecutor field, which is a separate
     * wrapper around it.
     */
    public static EventProvider getBackgroundExecutor(ModuleDependencies moduleDependencies) {
        return moduleDependencies.backgroundProvider;
    }

    public static Provider2 backgroundExecutorOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.backgroundProvider;
    }

    public static Provider2 clockOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.clockProvider;
    }

    public static TimeSourceProvider getTimeSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.timeSourceProvider;
    }

    public static Provider2 timeOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.timeSourceProvider;
    }

    /**
     * Returns timeSourceProvider, the same object as timeOf; the versionProvider field is a
     * separate wrapper around it.
     */
    public static Provider2 versionOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.timeSourceProvider;
    }

    /**
     * Returns mainHandlerProvider; backgroundHandlerProvider is not returned by any accessor.
     */
    public static Provider2 handlerOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.mainHandlerProvider;
    }

    public static Provider2 networkOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.networkProvider;
    }

    public static Provider2 storageOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.storeProvider;
    }

    public static Provider2 cacheOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.cacheProvider;
    }

    public static EventProvider getCache(ModuleDependencies moduleDependencies) {
        return moduleDependencies.cacheProvider;
    }

    public static Provider2 imageOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.imageProvider;
    }

    public static Provider2 preferencesOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.prefsProvider;
    }

    /**
     * flagsOf, getFlags and flags all return flagsProvider.
     */
    public static Provider2 flagsOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.flagsProvider;
    }

    public static EventProvider getFlags(ModuleDependencies moduleDependencies) {
        return moduleDependencies.flagsProvider;
    }

    public static Provider2 requestOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.requestProvider;
    }

    /**
     * eventsOf and eventSink return eventLogProvider, while loggerOf returns errorLogProvider.
     */
    public static Provider2 eventsOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.eventLogProvider;
    }

    public static ContextProvider2 appContext(ModuleDependencies moduleDependencies) {
        return moduleDependencies.contextProvider;
    }

    /**
     * Returns contextProvider, the same object as contextOf and appContext.
     */
    public static ContextProvider2 getHeaderModule(ModuleDependencies moduleDependencies) {
        return moduleDependencies.contextProvider;
    }

    /**
     * appInfoOf and applicationInfo return the same appInfo object.
     */
    public static AppInfoProvider appInfoOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.appInfo;
    }

    public static AppInfoProvider applicationInfo(ModuleDependencies moduleDependencies) {
        return moduleDependencies.appInfo;
    }

    public static Provider2 taskRunnerOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.taskRunnerProvider;
    }

    /**
     * signalExecutor and getArticlePrecomputeExecutor both return backgroundProvider.
     */
    public static EventProvider signalExecutor(ModuleDependencies moduleDependencies) {
        return moduleDependencies.backgroundProvider;
    }

    public static EventProvider getArticlePrecomputeExecutor(ModuleDependencies moduleDependencies) {
        return moduleDependencies.backgroundProvider;
    }

    public static Provider2 blockingExecutorOf(ModuleDependencies moduleDependencies) {
        // ioExecutorProvider is backgroundProvider itself, so this returns the same object as
        // backgroundExecutorOf.
        return moduleDependencies.ioExecutorProvider;
    }

    public static EventProvider uiExecutor(ModuleDependencies moduleDependencies) {
        return moduleDependencies.executorProvider;
    }

    public static Provider2 uiExecutorOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.executorProvider;
    }

    public static Provider2 mediationOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.mediationProvider;
    }

    public static Provider2 inspectorOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.inspectorProvider;
    }

    public static Provider2 reportingOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.reportingProvider;
    }

    public static SettingsSupplier settingsOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.settingsSupplier;
    }

    public static EventProvider getSettingsProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.settingsProvider;
    }

    /**
     * Returns serviceConfigProvider; configSource and getConfigSource return the ConfigSource
     * wrapper instead.
     */
    public static Provider2 configOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.serviceConfigProvider;
    }

    public static ConfigSource getConfigSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.configSource;
    }

    public static ConfigSource configSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.configSource;
    }

    /**
     * getClock, clock and clockOf return clockProvider.
     */
    public static EventProvider getClock(ModuleDependencies moduleDependencies) {
        return moduleDependencies.clockProvider;
    }

    public static EventProvider clock(ModuleDependencies moduleDependencies) {
        return moduleDependencies.clockProvider;
    }

    public static TimeSourceProvider timeSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.timeSourceProvider;
    }

    public static TimeSourceProvider getAppConfigModule(ModuleDependencies moduleDependencies) {
        // Returns the appConfigModule field, which holds timeSourceProvider.
        return moduleDependencies.appConfigModule;
    }

    public static EventProvider eventSink(ModuleDependencies moduleDependencies) {
        return moduleDependencies.eventLogProvider;
    }

    public static Provider2 loggerOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.errorLogProvider;
    }

    /**
     * Returns holderStateProvider, the same object as getHolderStateProvider.
     */
    public static EventProvider getSharedState(ModuleDependencies moduleDependencies) {
        return moduleDependencies.holderStateProvider;
    }

    public static EventProvider getHistoryProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.historyProvider;
    }

    /**
     * Returns downloadProvider, the binding built on the download queue.
     */
    public static EventProvider getDownloadQueue(ModuleDependencies moduleDependencies) {
        return moduleDependencies.downloadProvider;
    }

    /**
     * The accessors from here to videoOf return the ad wrapper fields; analyticsOf and
     * getAnalytics, identityOf and getIdentity, jsonOf and getJson, getTracking and
     * getTrackingProvider, and requestQueue and requestQueueOf return the same field in pairs.
     */
    public static EventProvider adapterSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.adapterSource;
    }

    public static EventProvider analyticsOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.analyticsProvider;
    }

    public static EventProvider bidderOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.bidderProvider;
    }

    public static EventProvider consentSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.consentSource;
    }

    public static EventProvider cookieSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.cookieSource;
    }

    public static EventProvider delayProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.delayProvider;
    }

    public static EventProvider dependencies(ModuleDependencies moduleDependencies) {
        return moduleDependencies.dependenciesProvider;
    }

    public static EventProvider diskSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.diskSource;
    }

    public static EventProvider exchangeOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.exchangeProvider;
    }

    public static Provider2 flags(ModuleDependencies moduleDependencies) {
        return moduleDependencies.flagsProvider;
    }

    public static EventProvider getAgent(ModuleDependencies moduleDependencies) {
        return moduleDependencies.agentProvider;
    }

    public static EventProvider getAnalytics(ModuleDependencies moduleDependencies) {
        return moduleDependencies.analyticsProvider;
    }

    public static EventProvider getAppContextProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.appContextProvider;
    }

    public static EventProvider getBackupProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.backupProvider;
    }

    public static EventProvider getBids(ModuleDependencies moduleDependencies) {
        return moduleDependencies.bidsProvider;
    }

    public static EventProvider getEnvironment(ModuleDependencies moduleDependencies) {
        return moduleDependencies.environmentProvider;
    }

    public static EventProvider getExtrasProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.extrasProvider;
    }

    public static EventProvider getHost(ModuleDependencies moduleDependencies) {
        return moduleDependencies.hostProvider;
    }

    public static EventProvider getIdentity(ModuleDependencies moduleDependencies) {
        return moduleDependencies.identityProvider;
    }

    public static EventProvider getJobProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.jobProvider;
    }

    public static EventProvider getJson(ModuleDependencies moduleDependencies) {
        return moduleDependencies.jsonProvider;
    }

    public static EventProvider getJsonConsumer(ModuleDependencies moduleDependencies) {
        return moduleDependencies.jsonConsumer;
    }

    /**
     * Returns the LocaleSupplier typed as an EventProvider; localeOf returns it under its own
     * type.
     */
    public static EventProvider getLocale(ModuleDependencies moduleDependencies) {
        return moduleDependencies.localeProvider;
    }

    public static EventProvider getMeasurement(ModuleDependencies moduleDependencies) {
        return moduleDependencies.measurementProvider;
    }

    /** The module's optional request spec: none (an ad stand-in). */
    public static OptionalValue getOptionalSpec(ModuleDependencies moduleDependencies) {
        // Ignores its argument and returns the shared OptionalValue.EMPTY constant.
        return OptionalValue.EMPTY;
    }

    public static EventProvider getPackages(ModuleDependencies moduleDependencies) {
        return moduleDependencies.packagesProvider;
    }

    public static EventProvider getPrefsModule(ModuleDependencies moduleDependencies) {
        return moduleDependencies.prefsModule;
    }

    public static EventProvider getRequests(ModuleDependencies moduleDependencies) {
        return moduleDependencies.requestsProvider;
    }

    public static EventProvider getRetryProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.retryProvider;
    }

    public static EventProvider getRuntime(ModuleDependencies moduleDependencies) {
        return moduleDependencies.runtimeProvider;
    }

    public static EventProvider getTracking(ModuleDependencies moduleDependencies) {
        return moduleDependencies.trackingProvider;
    }

    public static EventProvider getTrackingProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.trackingProvider;
    }

    public static EventProvider getVersion(ModuleDependencies moduleDependencies) {
        return moduleDependencies.versionProvider;
    }

    public static EventProvider identityOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.identityProvider;
    }

    public static EventProvider instanceIdSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.instanceIdSource;
    }

    public static EventProvider jobsOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.jobsProvider;
    }

    public static EventProvider jsonOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.jsonProvider;
    }

    public static EventProvider locationOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.locationProvider;
    }

    public static EventProvider logSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.logSource;
    }

    public static EventProvider mediationAdapterSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.mediationAdapterSource;
    }

    public static EventProvider metricsSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.metricsSource;
    }

    public static EventProvider optionalContext(ModuleDependencies moduleDependencies) {
        return moduleDependencies.optionalContext;
    }

    public static EventProvider permissionsOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.permissionsProvider;
    }

    public static EventProvider preferencesSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.preferencesSource;
    }

    public static EventProvider requestQueue(ModuleDependencies moduleDependencies) {
        return moduleDependencies.requestQueue;
    }

    public static EventProvider requestQueueOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.requestQueue;
    }

    public static EventProvider sdkVersionSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.sdkVersionSource;
    }

    public static EventProvider taskSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.taskSource;
    }

    public static EventProvider traceSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.traceSource;
    }

    public static EventProvider trackerOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.trackerProvider;
    }

    public static EventProvider uiOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.uiProvider;
    }

    public static EventProvider userAgentOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.userAgent;
    }

    public static EventProvider userAgentSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.userAgentSource;
    }

    public static EventProvider videoOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.videoProvider;
    }

    public static GestureKeys gestureKeysOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.gestureKeys;
    }

    public static ChannelModule getChannelModule(ModuleDependencies moduleDependencies) {
        // Returns channelModule, the ChannelFactory built with argument 1.
        return moduleDependencies.channelModule;
    }

    public static FactoryHelper getFactoryHelper(ModuleDependencies moduleDependencies) {
        return moduleDependencies.factoryHelper;
    }

    public static LocaleSupplier localeOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.localeProvider;
    }

    public static DelegatingSupplier delegateOf(ModuleDependencies moduleDependencies) {
        // Returns the DelegatingSupplier built over contextProvider.
        return moduleDependencies.sdkDelegate;
    }

    public static EventProvider workValueOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.workValue;
    }

    public static EventProvider windowOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.windowProvider;
    }

    /** The device state is what deviceInfo() reads: cacheProvider. */
    public static EventProvider getDeviceState(ModuleDependencies moduleDependencies) {
        // Hands back the provider unresolved, whereas deviceInfoOf resolves it.
        return moduleDependencies.cacheProvider;
    }

    public static DeviceInfo deviceInfoOf(ModuleDependencies moduleDependencies) {
        // Calls the instance method deviceInfo(), which calls get() on cacheProvider and casts, so
        // unlike the other static accessors this one resolves a value on every call.
        return moduleDependencies.deviceInfo();
    }

    public final WorkerInjector newWorkerInjector() {
        // Each call makes a new WorkerInjector with argument 0 and sets its component to self;
        // injectors are not cached.
        WorkerInjector injector = new WorkerInjector(0);
        injector.component = self;
        return injector;
    }

    public final ReceiverInjector newReceiverInjector() {
        // Same pattern as newWorkerInjector, with no constructor argument.
        ReceiverInjector injector = new ReceiverInjector();
        injector.component = self;
        return injector;
    }

    @Override
    public final Executor executor() {
        // Resolves executorProvider on every call; the cast throws ClassCastException if the
        // factory yields something that is not an Executor.
        return (Executor) executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        // Resolves scheduledExecutorProvider on every call and casts it the same way.
        return (ScheduledExecutorService) scheduledExecutorProvider.get();
    }

    @Override
    public final CommonUtils commonUtils() {
        // Builds a new CommonUtils(22) on every call and does not read utilsProvider, so the two
        // can give different objects.
        return new CommonUtils(22);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // This and the other builder methods return a fresh builder over self on every call.
        return new ServiceComponentBuilder(self);
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(self);
    }

    @Override
    public final ScheduledServiceRunner scheduledServiceRunner() {
        // Resolves both providers at each call and builds a new runner, so two calls give two
        // runners over whatever the providers return.
        return new ScheduledServiceRunner((ScheduledExecutorService) scheduledExecutorProvider.get(), (ServiceConfig) serviceConfigProvider.get());
    }

    @Override
    public final ComponentBuilder componentBuilder() {
        return new ComponentBuilder(self);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(self);
    }

    @Override
    public final SubtitleCueBuilder subtitleCueBuilder() {
        return new SubtitleCueBuilder(self);
    }

    @Override
    public final PlaybackEngine playbackEngine() {
        // Casts playerProvider's value to PlaybackEngine on every call.
        return (PlaybackEngine) playerProvider.get();
    }

    @Override
    public final SignalsStore signalsStore() {
        return (SignalsStore) signalsProvider.get();
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder(self);
    }

    @Override
    public final ScopedComponent scopedComponent(ScopeKey scopeKey) {
        // Builds a new ScopedComponent per call, so two calls with the same scopeKey give two
        // distinct objects.
        return new ScopedComponent(self, scopeKey);
    }

    @Override
    public final EventLog eventLog() {
        return (EventLog) eventLogProvider.get();
    }

    @Override
    public final ObjectPool objectPool() {
        // Casts objectPoolProvider's value to ObjectPool on every call.
        return (ObjectPool) objectPoolProvider.get();
    }

    @Override
    public final DeviceInfo deviceInfo() {
        // The value comes from the BoundValueFactory over contextProvider, timeSourceProvider and
        // clockProvider, cast to DeviceInfo.
        return (DeviceInfo) cacheProvider.get();
    }
}
