package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * App-level dependency graph. Every provider and module is built once in the constructor and held
 * in a final field. The static accessors return those same instances, and the builders receive
 * this graph.
 */
public final class ModuleDependencies extends AppComponent {

    public final ModuleDependencies self = this;
    public final ActivityHolder component;
    public final EventProvider executorProvider;
    public final EventProvider scheduledExecutorProvider;
    public final EventProvider utilsProvider;
    public final EventProvider serviceConfigProvider;
    public final ContextProvider2 contextProvider;
    public final EventProvider clockProvider;
    public final EventProvider clientProvider;
    public final TimeSourceProvider timeSourceProvider;
    public final EventProvider clientServiceProvider;
    public final EventProvider flagsProvider;
    public final EventProvider prefsProvider;
    public final MemoProvider repositoryProvider;
    public final EventProvider repositoryAccessProvider;
    public final EventProvider storeProvider;
    public final EventProvider cacheProvider;
    public final EventProvider syncProvider;
    public final EventProvider sessionProvider;
    public final EventProvider taskProvider;
    public final EventProvider settingsProvider;
    public final RouterModule routerModule;
    public final EventProvider playerProvider;
    public final EventProvider historyProvider;
    public final EventProvider dispatcherProvider;
    public final EventProvider homeProvider;
    public final EventProvider downloadProvider;
    public final OptionalValue componentInstance;
    public final EventProvider accountProvider;
    public final EventProvider feedProvider;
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
    public final EventProvider backgroundProvider;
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
    public final AppInfoProvider taskRunnerProvider;
    public final MemoProvider mediationProvider;
    public final MemoProvider inspectorProvider;
    public final MemoProvider reportingProvider;
    public final SettingsSupplier settingsSupplier;
    public final NetworkModule networkModule;
    public final EventProvider ioExecutorProvider;
    public final TimeSourceProvider appConfigModule;
    public final ConfigSource configSource;

    /**
     * Statement order is dependency order: each provider is built only after everything passed
     * into it. Fields and locals are read by simple name, so the compiler rejects moving a line
     * above its inputs.
     */
    public ModuleDependencies(ActivityHolder holder, SuccessResult successResult) {
        this.component = holder;
        // executorProvider also backs executor(). The thread factory provider stays local because
        // only the scheduled executor uses it.
        this.executorProvider = EventProvider.of(ExecutorFactories.MAIN);
        EventProvider threadFactoryProvider = EventProvider.of(ThreadFactories.DEFAULT);
        this.scheduledExecutorProvider = EventProvider.of(new ScheduledExecutorFactory(threadFactoryProvider, 4));
        this.utilsProvider = EventProvider.of(CommonUtils.SHARED);
        this.serviceConfigProvider = EventProvider.of(new ServiceConfigFactory(2));
        // Most factories below take contextProvider, so it must exist before any of them.
        this.contextProvider = new ContextProvider2(holder);
        ContextValueFactory contextValueFactory = new ContextValueFactory(0, contextProvider);
        this.clockProvider = EventProvider.of(ClockFactories.SYSTEM);
        this.clientProvider = EventProvider.of(new ClientFactory(contextValueFactory, clockProvider));
        this.timeSourceProvider = new TimeSourceProvider(holder);
        this.clientServiceProvider = EventProvider.of(new ClientServiceFactory(clientProvider, 0));
        this.flagsProvider = EventProvider.of(new SimpleValueFactory(6));
        // holderMatch wraps holder, and syncProvider and settingsProvider receive this same
        // instance.
        Match2 holderMatch = new Match2(1, holder);
        this.prefsProvider = EventProvider.of(new SimpleValueFactory(0));
        EventProvider holderValueProvider = EventProvider.of(new HolderValueFactory(0, holder));
        // Unlike the rest, this is wrapped by MemoProviders.of. searchProvider and requestProvider
        // receive this same wrapper.
        this.repositoryProvider = MemoProviders.of(new RepositoryFactory(holderValueProvider, 0));
        // Passed bare to repositoryAccessProvider. timedContextProvider below is built from a
        // separate TimedContextFactory whose last argument is 1.
        TimedContextFactory timedContextFactory = new TimedContextFactory(contextProvider, timeSourceProvider, 0);
        DefaultValues defaultValues = Defaults.INSTANCE;
        this.repositoryAccessProvider = EventProvider.of(new RepositoryAccessFactory(repositoryProvider, timedContextFactory, defaultValues, contextProvider, 3));
        EventProvider prefsRepositoryProvider = EventProvider.of(new PrefsRepositoryFactory(prefsProvider, repositoryAccessProvider, 2));
        this.storeProvider = EventProvider.of(StoreFactories.PRIMARY);
        EventProvider storeBindingProvider = EventProvider.of(new StoreBindingFactory(storeProvider, 0));
        int emptyCount = SetProvider.EMPTY_COUNT;
        List emptyList = Collections.EMPTY_LIST;
        // The store set combines an empty collection list with one individual provider,
        // storeBindingProvider. Further store bindings must be added here before the SetProvider
        // is built.
        List individualProviders = new ArrayList<>(1);
        individualProviders.add(storeBindingProvider);
        SetProvider storeSetProvider = new SetProvider(emptyList, individualProviders);
        StoreSetFactory storeSetFactory = new StoreSetFactory(storeSetProvider, 0);
        this.cacheProvider = EventProvider.of(new BoundValueFactory(contextProvider, timeSourceProvider, clockProvider));
        // syncProvider needs both executors, prefsRepositoryProvider, the store set and
        // cacheProvider, so it comes after all of them. syncClockProvider and homeProvider depend
        // on it in turn.
        this.syncProvider = EventProvider.of(new SyncManagerFactory(executorProvider, contextProvider, holderMatch, clientProvider, scheduledExecutorProvider, prefsRepositoryProvider, timeSourceProvider, storeSetFactory, cacheProvider));
        this.sessionProvider = EventProvider.of(new SessionFactory(1));
        this.taskProvider = EventProvider.of(new TaskFactory(2));
        EventProvider timedContextProvider = EventProvider.of(new TimedContextFactory(contextProvider, timeSourceProvider, 1));
        EventProvider audioProvider = EventProvider.of(new AudioFactory(7, contextProvider));
        EventProvider mediaSessionProvider = EventProvider.of(new HolderBoundFactory(5, contextProvider));
        EventProvider syncClockProvider = EventProvider.of(new SyncClockFactory(syncProvider, clockProvider, 6));
        this.settingsProvider = EventProvider.of(new SettingsFactory(contextProvider, holderMatch, timedContextProvider, 2));
        this.routerModule = new RouterModule(contextProvider);
        // This provider backs playbackEngine() and getPlayerProvider. It needs routerModule,
        // settingsProvider and syncClockProvider, which is why those are built just before it.
        this.playerProvider = EventProvider.of(new PlayerFactory(timedContextProvider, audioProvider, mediaSessionProvider, contextProvider, timeSourceProvider, syncClockProvider, settingsProvider, routerModule));
        // Passed bare into homeProvider. mediaSessionProvider uses a separate HolderBoundFactory
        // with another first argument over contextProvider.
        HolderBoundFactory holderBoundFactory = new HolderBoundFactory(0, holder);
        this.historyProvider = EventProvider.of(new ScopedFactory(contextProvider, cacheProvider, timeSourceProvider, 1));
        this.dispatcherProvider = EventProvider.of(new DispatcherFactory(repositoryAccessProvider, 3));
        // homeProvider takes fourteen inputs, and historyProvider and dispatcherProvider are built
        // immediately before it for that reason.
        this.homeProvider = EventProvider.of(new HomeFactory(contextProvider, timeSourceProvider, clientProvider, clientServiceProvider, flagsProvider, syncProvider, sessionProvider, taskProvider, playerProvider, holderBoundFactory, cacheProvider, contextValueFactory, historyProvider, dispatcherProvider));
        // The download chain runs store, then queue, then downloadProvider. Only the last is kept
        // as a field.
        DownloadStoreFactory downloadStoreFactory = new DownloadStoreFactory(contextProvider, timeSourceProvider, scheduledExecutorProvider, serviceConfigProvider, 1);
        EventProvider downloadStoreProvider = EventProvider.of(downloadStoreFactory);
        DispatcherBoundFactory dispatcherBoundFactory = new DispatcherBoundFactory(dispatcherProvider, 5);
        EventProvider downloadQueueProvider = EventProvider.of(new DownloadQueueFactory(downloadStoreProvider, dispatcherBoundFactory, contextProvider, serviceConfigProvider, 2));
        this.downloadProvider = EventProvider.of(new DownloadFactory(downloadQueueProvider, 2));
        // this escapes here before the remaining fields are assigned. jobModule and
        // coordinatorProvider receive it, so nothing may resolve the graph through it until the
        // constructor returns. Fields assigned later would still read null.
        this.componentInstance = OptionalValue.of(this);
        this.accountProvider = EventProvider.of(new HolderFactory(0, holder));
        this.feedProvider = EventProvider.of(new DispatcherFactory(accountProvider, 0));
        // This is the constructor's only use of successResult.
        this.keyStoreModule = new KeyStoreModule(successResult);
        this.networkProvider = EventProvider.of(new NetworkFactory(6, contextProvider));
        EventProvider networkDefaultsProvider = EventProvider.of(NetworkFactories.DEFAULT);
        this.networkClientProvider = EventProvider.of(new NetworkClientFactory(networkProvider, 5));
        this.searchProvider = EventProvider.of(new SearchFactory(contextProvider, networkDefaultsProvider, repositoryProvider, networkClientProvider, cacheProvider));
        this.requestProvider = EventProvider.of(new RequestFactory(contextProvider, networkProvider, repositoryProvider, dispatcherProvider));
        this.feedStateProvider = EventProvider.of(new FeedStateFactory(feedProvider, 3));
        // poolSourceProvider needs keyStoreModule, networkProvider, searchProvider,
        // requestProvider and feedStateProvider, so the network and search block must come first.
        // objectPoolProvider wraps it and backs objectPool().
        EventProvider poolSourceProvider = EventProvider.of(new PoolSourceFactory(contextProvider, executorProvider, feedProvider, timeSourceProvider, keyStoreModule, networkProvider, searchProvider, dispatcherProvider, requestProvider, feedStateProvider));
        this.objectPoolProvider = EventProvider.of(new ObjectPoolFactory(poolSourceProvider, 0));
        EventProvider accessBindingProvider = EventProvider.of(new AccessBindingFactory(contextProvider, repositoryAccessProvider, 6));
        EventProvider timeBindingProvider = EventProvider.of(new TimeBindingFactory(3, timeSourceProvider, contextProvider));
        // A second RequestFactory with a different argument list, passed bare to
        // coordinatorProvider. It is a separate instance from the one behind requestProvider.
        RequestFactory requestFactory = new RequestFactory(scheduledExecutorProvider, accessBindingProvider, timeBindingProvider, repositoryAccessProvider, 0);
        // accessBindingProvider and timeBindingProvider are passed both directly and through
        // requestFactory, so both paths share the same provider instances.
        this.coordinatorProvider = EventProvider.of(new CoordinatorFactory(componentInstance, contextProvider, feedProvider, objectPoolProvider, scheduledExecutorProvider, repositoryAccessProvider, searchProvider, timeSourceProvider, requestFactory, feedStateProvider, accessBindingProvider, timeBindingProvider));
        this.signalsProvider = EventProvider.of(new SignalsFactory(repositoryAccessProvider, 1));
        this.eventLogProvider = EventProvider.of(LogFactories.EVENTS);
        this.themeProvider = EventProvider.of(new ThemeFactory(contextProvider, 0));
        this.channelProvider = EventProvider.of(new ChannelFactory(0));
        // moduleFactory, localeModule and drawerModule share channelProvider, so it must be
        // assigned before any of them.
        this.moduleFactory = new ModuleFactory(channelProvider);
        this.configBoundProvider = EventProvider.of(new DispatcherBoundFactory(serviceConfigProvider, 3));
        this.localeModule = new LocaleModule(channelProvider);
        this.layoutProvider = EventProvider.of(new LayoutFactory(contextProvider, 0));
        this.colorProvider = EventProvider.of(new ColorFactory(0, contextProvider, layoutProvider));
        // This LayoutFactory, with last argument 1, is passed bare. It is separate from the
        // wrapped LayoutFactory with 0 behind layoutProvider.
        LayoutFactory layoutFactory = new LayoutFactory(contextProvider, 1);
        this.layoutBindingProvider = EventProvider.of(new LayoutBindingFactory(layoutFactory, serviceConfigProvider, dispatcherProvider, 2));
        this.errorLogProvider = EventProvider.of(LogFactories.ERRORS);
        // colorProvider itself takes layoutProvider, so the order must be layout, then color, then
        // this module.
        this.layoutModule = new LayoutModule(layoutProvider, colorProvider, contextProvider);
        // From here on, most UI providers take serviceConfigProvider and dispatcherProvider as
        // their last inputs, and both are assigned well above.
        this.layoutCacheProvider = EventProvider.of(new BoundValueFactory(layoutModule, serviceConfigProvider, dispatcherProvider));
        this.resourceProvider = EventProvider.of(ResourceFactories.RESOURCES);
        this.headerModule = new HeaderModule(contextProvider);
        this.headerProvider = EventProvider.of(new ScopedFactory(headerModule, serviceConfigProvider, dispatcherProvider, 3));
        this.bannerModule = new BannerModule(contextProvider, timeSourceProvider, routerModule);
        this.bannerProvider = EventProvider.of(new BannerFactory(bannerModule, serviceConfigProvider, dispatcherProvider));
        this.bodyModule = new BodyModule(contextProvider);
        this.bodyProvider = EventProvider.of(new BodyFactory(bodyModule, serviceConfigProvider, dispatcherProvider, 1));
        // A second Match2, over contextProvider. It is separate from holderMatch, which wraps
        // holder.
        Match2 contextMatch = new Match2(7, contextProvider);
        this.matchProvider = EventProvider.of(new MatchFactory(contextMatch, serviceConfigProvider, dispatcherProvider));
        this.toastModule = new ToastModule();
        this.noticeProvider = EventProvider.of(new NoticeFactory(serviceConfigProvider, dispatcherProvider));
        this.dialogProvider = EventProvider.of(new DialogFactory(serviceConfigProvider, dispatcherProvider, 4, false));
        this.drawerModule = new DrawerModule(channelProvider);
        this.drawerProvider = EventProvider.of(new DrawerFactory(drawerModule, serviceConfigProvider, dispatcherProvider));
        this.inputModule = new InputModule(contextProvider);
        this.inputProvider = EventProvider.of(new InputFactory(inputModule, serviceConfigProvider, dispatcherProvider, 1));
        this.formModule = new FormModule(timeSourceProvider);
        this.formProvider = EventProvider.of(new FormFactory(formModule, serviceConfigProvider, dispatcherProvider, 1));
        this.imageCacheProvider = EventProvider.of(new ImageCacheFactory(0));
        // imageModule takes imageCacheProvider, so the cache provider is created first.
        this.imageModule = new ImageModule(contextProvider, imageCacheProvider);
        this.imageProvider = EventProvider.of(new ImageFactory(imageModule, serviceConfigProvider, dispatcherProvider, 4));
        this.resultProvider = EventProvider.of(SuccessResult.FACTORY);
        this.holderStateProvider = EventProvider.of(new HolderStateFactory(0, holder));
        SheetContentFactory sheetContentFactory = new SheetContentFactory(4, contextProvider);
        this.sheetProvider = EventProvider.of(new SheetFactory(sheetContentFactory, serviceConfigProvider, dispatcherProvider));
        this.vibratorModule = new VibratorModule(contextProvider);
        this.secondaryStoreProvider = EventProvider.of(StoreFactories.SECONDARY);
        this.stringsProvider = EventProvider.of(ResourceFactories.STRINGS);
        this.clientStateProvider = EventProvider.of(new ClientStateFactory(clientProvider, 0));
        this.jobModule = new JobModule(componentInstance);
        this.workerModule = new WorkerModule(contextProvider, cacheProvider);
        this.backgroundProvider = EventProvider.of(BackgroundFactories.DEFAULT);
        // A second ChannelFactory, with argument 1. It is not the one wrapped by channelProvider.
        this.channelModule = new ChannelFactory(1);
        this.cacheBindingProvider = EventProvider.of(new CacheBindingFactory(contextProvider, timeSourceProvider, cacheProvider, 3));
        this.trackerModule = new TrackerModule(scheduledExecutorProvider, serviceConfigProvider);
        this.mainHandlerProvider = EventProvider.of(HandlerFactories.MAIN);
        this.formatterProvider = EventProvider.of(FormatterFactories.DEFAULT);
        this.contextStateProvider = EventProvider.of(new ContextStateFactory(0, contextProvider));
        this.dispatcherClientProvider = EventProvider.of(new NetworkClientFactory(dispatcherProvider, 3));
        this.backgroundHandlerProvider = EventProvider.of(HandlerFactories.BACKGROUND);
        EventProvider contextHolderProvider = EventProvider.of(new HolderFactory(6, contextProvider));
        // A second SearchFactory with inputs that differ from searchProvider's. It needs
        // holderStateProvider and colorProvider, both assigned above.
        this.holderSearchProvider = EventProvider.of(new SearchFactory(contextProvider, holderStateProvider, colorProvider, contextHolderProvider, scheduledExecutorProvider));
        this.secondaryThemeProvider = EventProvider.of(new ThemeFactory(contextProvider, 1));
        // The ad components' bindings: the application info and the task runner come from the
        // context, the others from the modules above that play their part.
        this.appInfo = new AppInfoProvider(contextProvider, 0);
        this.taskRunnerProvider = new AppInfoProvider(contextProvider, 1);
        this.mediationProvider = new MemoProvider(1, holder);
        this.inspectorProvider = new MemoProvider(2, holder);
        this.reportingProvider = new MemoProvider(3, errorLogProvider);
        this.settingsSupplier = new SettingsSupplier(0, settingsProvider);
        this.networkModule = new NetworkModule(0, networkProvider);
        this.ioExecutorProvider = backgroundProvider;
        this.appConfigModule = timeSourceProvider;
        this.configSource = new ConfigSource(0, serviceConfigProvider);
    }

    /**
     * The static accessors return the graph's single field instances and build nothing new.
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
        return moduleDependencies.contextProvider;
    }

    public static Provider2 executorOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.executorProvider;
    }

    public static Provider2 taskExecutorOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.scheduledExecutorProvider;
    }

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

    public static Provider2 versionOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.timeSourceProvider;
    }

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

    public static Provider2 flagsOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.flagsProvider;
    }

    public static EventProvider getFlags(ModuleDependencies moduleDependencies) {
        return moduleDependencies.flagsProvider;
    }

    public static Provider2 requestOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.requestProvider;
    }

    public static Provider2 eventsOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.eventLogProvider;
    }

    public static ContextProvider2 appContext(ModuleDependencies moduleDependencies) {
        return moduleDependencies.contextProvider;
    }

    public static ContextProvider2 getHeaderModule(ModuleDependencies moduleDependencies) {
        return moduleDependencies.contextProvider;
    }

    public static AppInfoProvider appInfoOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.appInfo;
    }

    public static AppInfoProvider applicationInfo(ModuleDependencies moduleDependencies) {
        return moduleDependencies.appInfo;
    }

    public static Provider2 taskRunnerOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.taskRunnerProvider;
    }

    public static EventProvider signalExecutor(ModuleDependencies moduleDependencies) {
        return moduleDependencies.backgroundProvider;
    }

    public static EventProvider getArticlePrecomputeExecutor(ModuleDependencies moduleDependencies) {
        return moduleDependencies.backgroundProvider;
    }

    public static Provider2 blockingExecutorOf(ModuleDependencies moduleDependencies) {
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

    public static Provider2 configOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.serviceConfigProvider;
    }

    public static ConfigSource getConfigSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.configSource;
    }

    public static ConfigSource configSource(ModuleDependencies moduleDependencies) {
        return moduleDependencies.configSource;
    }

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
        return moduleDependencies.appConfigModule;
    }

    public static EventProvider eventSink(ModuleDependencies moduleDependencies) {
        return moduleDependencies.eventLogProvider;
    }

    public static Provider2 loggerOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.errorLogProvider;
    }

    public static EventProvider getSharedState(ModuleDependencies moduleDependencies) {
        return moduleDependencies.holderStateProvider;
    }

    public static EventProvider getHistoryProvider(ModuleDependencies moduleDependencies) {
        return moduleDependencies.historyProvider;
    }

    public static EventProvider getDownloadQueue(ModuleDependencies moduleDependencies) {
        return moduleDependencies.downloadProvider;
    }

    /** The device state is what deviceInfo() reads: cacheProvider. */
    public static EventProvider getDeviceState(ModuleDependencies moduleDependencies) {
        return moduleDependencies.cacheProvider;
    }

    public static DeviceInfo deviceInfoOf(ModuleDependencies moduleDependencies) {
        return moduleDependencies.deviceInfo();
    }

    /**
     * Each call returns a new injector bound to this graph through its component field.
     */
    public final WorkerInjector newWorkerInjector() {
        WorkerInjector injector = new WorkerInjector(0);
        injector.component = self;
        return injector;
    }

    public final ReceiverInjector newReceiverInjector() {
        ReceiverInjector injector = new ReceiverInjector();
        injector.component = self;
        return injector;
    }

    @Override
    public final Executor executor() {
        // The cast relies on the factory behind executorProvider producing an Executor. A mismatch
        // fails here with ClassCastException, not at construction, and the same holds for the
        // typed accessors below.
        return (Executor) executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        return (ScheduledExecutorService) scheduledExecutorProvider.get();
    }

    @Override
    public final CommonUtils commonUtils() {
        // Returns a new CommonUtils on every call, not the CommonUtils.SHARED held by
        // utilsProvider.
        return new CommonUtils(22);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new builder that receives the whole graph.
        return new ServiceComponentBuilder(self);
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(self);
    }

    @Override
    public final ScheduledServiceRunner scheduledServiceRunner() {
        // The runner is new on every call, but its executor and config come from the shared
        // providers.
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
        // Returns a new ScopedComponent per call. Nothing is cached by scopeKey, so equal keys
        // still get separate components.
        return new ScopedComponent(self, scopeKey);
    }

    @Override
    public final EventLog eventLog() {
        return (EventLog) eventLogProvider.get();
    }

    @Override
    public final ObjectPool objectPool() {
        return (ObjectPool) objectPoolProvider.get();
    }

    @Override
    public final DeviceInfo deviceInfo() {
        // The DeviceInfo comes from cacheProvider, which is built from BoundValueFactory. Changing
        // that factory changes what this cast must accept.
        return (DeviceInfo) cacheProvider.get();
    }
}
