/*
 * Wires a component graph in its constructor and then hands out objects from it through getters.
 * The constructor builds every binding once, from the module dependencies, the core component, the
 * request context and the parent component, and groups many of them into ListProvider3 sets that
 * feed the public provider fields. Several locals, such as the scheduler holder, the component
 * factory and the service provider, are shared by many bindings, so changing one affects every set
 * that uses it. getIndexTable pulls values from these fields and from the request context to
 * assemble an AppDatabase, while the other getters cast the output of a single provider.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AppComponent2 extends ResultHolder {
    /**
     * Request-scoped inputs: getIndexTable reads the event batch, event handler, ad unit id and
     * build metadata from it, and the constructor passes it to the scheduler holder, a component
     * holder, a consent factory and a producer supplier.
     */
    public final RequestContext injectArgs;
    /**
     * Supplies config, factory and the secondary signal set in getIndexTable, and also backs
     * several constructor bindings through holders and factories.
     */
    public final ParentComponent parentComponent;
    public final ModuleDependencies moduleProvider;
    public final AppComponent coreProvider;
    /**
     * Each of the 21 Provider2 fields is final and set once in the constructor, some before others
     * that consume them; for example httpClientProvider feeds the session component factory and
     * mediaProvider feeds clockProvider.
     */
    public final Provider2 appInfoProvider;
    public final Provider2 settingsProvider;
    public final Provider2 adSettingsProvider;
    public final Provider2 scheduledProvider;
    public final Provider2 signalsProvider;
    public final Provider2 nativeTrackerProvider;
    public final Provider2 mediaProvider;
    public final Provider2 contextProvider;
    public final Provider2 deviceInfoProvider;
    public final Provider2 adRequestProvider;
    public final Provider2 webViewProvider;
    public final Provider2 sdkConfigProvider;
    public final Provider2 adLoaderProvider;
    public final Provider2 sessionProvider;
    public final Provider2 signalsRegistry;
    public final Provider2 debugProvider;
    public final Provider2 cacheProvider;
    public final Provider2 httpClientProvider;
    public final Provider2 clockProvider;
    public final Provider2 workerProvider;
    public final Provider2 networkInfoProvider;

    /**
     * The four inputs are stored before any binding is built; the constructor itself reads the
     * parameters directly, while the getters rely on the fields.
     */
    public AppComponent2(final ModuleDependencies moduleProvider, final AppComponent coreProvider, final RequestContext injectArgs, final ParentComponent parentComponent) {
        this.moduleProvider = moduleProvider;
        this.coreProvider = coreProvider;
        this.injectArgs = injectArgs;
        this.parentComponent = parentComponent;
        // This one scheduler holder is shared by 15 bindings below, among them the session source,
        // producer supplier, pairing and service providers, the HTTP client, the media service
        // factory and the result factory.
        final SchedulerHolder schedulerHolder = new SchedulerHolder(2, injectArgs);
        final ExtraModule extraModule = moduleProvider.extraModule;
        final Provider2 sessionSource = Provider2.of(new SessionSource(coreProvider.networkProvider, schedulerHolder));
        final Provider2 sessionWrapper = Provider2.of(new SessionWrapperBinding(sessionSource, 2));
        final Provider2 flagProvider = Provider2.of(new FlagProvider(moduleProvider.pushProvider, 1));
        final Provider2 producerSupplier = Provider2.of(new ProducerSupplier(1, schedulerHolder));
        final Provider2 timeProvider = Provider2.of(new TimeProvider(moduleProvider.appConfigModule, producerSupplier, coreProvider.settingsProvider, 0));
        final Provider2 networkServiceFactory = Provider2.of(new ServiceFactory18(moduleProvider.networkModule, timeProvider, 0));
        final Provider2 timeServiceFactory = Provider2.of(new ServiceFactory(timeProvider, flagProvider, 1));
        // Combines the flag provider, the network and time service factories and two executors;
        // the fallback factory, provider task, provider bridge, component provider factory and ad
        // loader all reuse it, so it must be built before all of them.
        final Provider2 componentFactory = Provider2.of(new ComponentFactoryBinding(flagProvider, networkServiceFactory, moduleProvider.ioExecutorProvider, timeServiceFactory, moduleProvider.retryExecutorProvider));
        final Provider2 fallbackFactory = Provider2.of(new FallbackFactory(componentFactory, producerSupplier, 1));
        // Shared by the wrapper chain just below, the service provider, the HTTP client and the
        // session component factory.
        final ComponentHolder parentDelegateFactory = new ComponentHolder(5, parentComponent);
        final ProviderFactory4 parentProviderFactory = new ProviderFactory4(6, parentDelegateFactory);
        final ProviderWrapper providerWrapper = new ProviderWrapper(6, parentProviderFactory);
        final int sizeMarker = ListProvider3.sizeMarker;
        // Each set is built from single providers (first list) and collection providers (second list)
        final List settingsEntries = new ArrayList<>(2);
        // Initial capacities match the adds that follow, 2 entries and 3 collections here; the
        // same holds for every set below, for example 7 and 3 for ad settings and 9 and 4 for
        // device info.
        final List settingsCollections = new ArrayList<>(3);
        settingsCollections.add(coreProvider.settingsCollectionFirst);
        settingsCollections.add(coreProvider.settingsCollectionSecond);
        // Core contributions go into each list before local ones; interleaving add calls between
        // the two lists does not change the order within either list.
        settingsEntries.add(sessionWrapper);
        settingsCollections.add(fallbackFactory);
        settingsEntries.add(providerWrapper);
        final ListProvider3 settingsSet = new ListProvider3(settingsEntries, settingsCollections);
        // settingsProvider is read by getIndexTable and getSettings, and through settingsAdapter
        // it also feeds the context set.
        this.settingsProvider = Provider2.of(new ProviderCombiner(1, settingsSet));
        // Assigned early because seven later bindings, each paired with the IO executor, read it,
        // and getIndexTable reads it directly.
        this.appInfoProvider = Provider2.of(SharedFactories.appInfoFactory);
        final Provider2 providerLookup = Provider2.of(new ProviderLookup(this.appInfoProvider, moduleProvider.ioExecutorProvider, 0));
        final ComponentHolder delegateFactory = new ComponentHolder(3, injectArgs);
        final ConsentFactory consentFactory = new ConsentFactory(3, injectArgs);
        final Provider2 networkWrapper = Provider2.of(new ProviderWrapper(8, moduleProvider.networkModule));
        final Provider2 defaultValue = Provider2.of(DefaultValue.instance);
        final Provider2 localeServiceFactory = Provider2.of(new ServiceFactory8(moduleProvider.networkModule, moduleProvider.localeModule, networkWrapper, defaultValue, moduleProvider.batteryProvider, moduleProvider.scheduledExecutorProvider));
        final Provider2 pairingProvider = Provider2.of(new PairingProvider(moduleProvider.uploadProvider, moduleProvider.profileProvider, schedulerHolder, consentFactory, localeServiceFactory, coreProvider.configProvider));
        final ConsentFactory consentFactory2 = new ConsentFactory(5, parentComponent);
        // Gathers thirteen inputs drawing on all four constructor arguments, directly or through
        // locals; six later bindings wrap it (provider switch, service factory 11, provider
        // factory 13, adapter provider, nav factory, token factory 2) and place it into the media,
        // ad settings, web view, network info, device info and scheduled sets.
        final Provider2 serviceProvider = Provider2.of(new ServiceProvider5(moduleProvider.networkModule, moduleProvider.ioExecutorProvider, moduleProvider.scheduledExecutorProvider, delegateFactory, schedulerHolder, coreProvider.mediationProvider, pairingProvider, consentFactory2, parentDelegateFactory, moduleProvider.tokenProvider, coreProvider.sdkInfoProvider, coreProvider.configProvider, coreProvider.packageHelper));
        final ProviderSwitch providerSwitch = new ProviderSwitch(serviceProvider, 0);
        final Provider2 loopProvider = Provider2.of(new LoopProvider(0, schedulerHolder, moduleProvider.modalProvider));
        final WrapProvider wrapProvider = new WrapProvider(loopProvider, 4);
        // Reused by four wrappers that end up in the ad settings, web view, cache and account
        // sets, tying those sets to one account binding.
        final Provider2 accountServiceFactory = Provider2.of(new ServiceFactory2(moduleProvider.networkModule, moduleProvider.networkStateProvider, moduleProvider.settingsProvider, delegateFactory, schedulerHolder, moduleProvider.accountProvider, coreProvider.settingsProvider));
        final Provider2 accountFactory = Provider2.of(new ProviderFactory7(accountServiceFactory, 0));
        final Provider2 switchSupplier = Provider2.of(new SwitchSupplier2(this.appInfoProvider, moduleProvider.ioExecutorProvider));
        final Provider2 appInfoServiceFactory = Provider2.of(new ServiceFactory(this.appInfoProvider, moduleProvider.ioExecutorProvider, 2));
        final List configEntries = new ArrayList<>(1);
        final List configCollections = new ArrayList<>(1);
        configCollections.add(coreProvider.configCollection);
        configEntries.add(appInfoServiceFactory);
        final ListProvider3 configSet = new ListProvider3(configEntries, configCollections);
        final Provider2 configFactory = Provider2.of(new ProviderFactory3(configSet, schedulerHolder, 1));
        final ConfigProvider configProvider = new ConfigProvider(configFactory, 1);
        final ServiceFactory11 serviceFactory11 = new ServiceFactory11(serviceProvider, 1);
        final Provider2 providerTask = Provider2.of(new ProviderTask(componentFactory, producerSupplier, 0));
        // A field assigned partway through the constructor because the session component factory
        // on the next line consumes it.
        this.httpClientProvider = Provider2.of(new SessionFactory(moduleProvider.networkModule, moduleProvider.appConfigModule, schedulerHolder, parentDelegateFactory, moduleProvider.settingsProvider));
        // Feeds the ad settings, device info and ad request sets through three separate wrappers.
        final Provider2 sessionComponentFactory = Provider2.of(new ComponentFactory(moduleProvider.networkModule, parentDelegateFactory, schedulerHolder, moduleProvider.appConfigModule, this.httpClientProvider));
        final ProviderSwitch providerSwitch2 = new ProviderSwitch(sessionComponentFactory, 1);
        final List adSettingsEntries = new ArrayList<>(7);
        final List adSettingsCollections = new ArrayList<>(3);
        adSettingsEntries.add(coreProvider.adSettingsEntryFirst);
        adSettingsEntries.add(coreProvider.adSettingsEntrySecond);
        adSettingsCollections.add(coreProvider.adSettingsCollectionFirst);
        adSettingsCollections.add(coreProvider.adSettingsCollectionSecond);
        adSettingsEntries.add(accountFactory);
        adSettingsEntries.add(switchSupplier);
        adSettingsEntries.add(configProvider);
        adSettingsEntries.add(serviceFactory11);
        adSettingsCollections.add(providerTask);
        adSettingsEntries.add(providerSwitch2);
        final ListProvider3 adSettingsSet = new ListProvider3(adSettingsEntries, adSettingsCollections);
        // adSettingsProvider is what getState returns, and signalsProvider is built from it next;
        // the compiler rejects reading a final field before it is assigned, so these two must stay
        // in this order.
        this.adSettingsProvider = Provider2.of(new LoggerFactory(2, adSettingsSet));
        final ProducerSupplier requestProducer = new ProducerSupplier(3, injectArgs);
        // Read in four places below (a service factory in the media set, the cache wrap, the
        // scheduled set's locale provider and the result set's thread factory) and by
        // getIndexTable, which turns its value into the parent's secondary set.
        this.signalsProvider = Provider2.of(new SinkProvider(this.adSettingsProvider, schedulerHolder, moduleProvider.scheduledExecutorProvider, requestProducer));
        final ServiceFactory serviceFactory = new ServiceFactory(parentComponent, this.signalsProvider, 3);
        final ServiceLink serviceLink = new ServiceLink(0, coreProvider.sessionTracker, moduleProvider.networkModule);
        final LoggerFactory parentLoggerFactory = new LoggerFactory(4, parentComponent);
        // Wrapped into the media set through cookieManager2 and read directly in getIndexTable.
        this.nativeTrackerProvider = Provider2.of(new WebViewSupplier(serviceLink, moduleProvider.networkModule, moduleProvider.sessionProvider, parentLoggerFactory, coreProvider.reporter));
        final CookieManager2 cookieManager2 = new CookieManager2(this.nativeTrackerProvider, 2);
        final List mediaEntries = new ArrayList<>(6);
        final List mediaCollections = new ArrayList<>(3);
        mediaEntries.add(coreProvider.mediaEntryFirst);
        mediaCollections.add(coreProvider.mediaCollectionFirst);
        mediaCollections.add(coreProvider.mediaCollectionSecond);
        mediaEntries.add(coreProvider.mediaEntrySecond);
        mediaEntries.add(providerLookup);
        mediaEntries.add(providerSwitch);
        mediaEntries.add(wrapProvider);
        mediaCollections.add(serviceFactory);
        mediaEntries.add(cookieManager2);
        final ListProvider3 mediaSet = new ListProvider3(mediaEntries, mediaCollections);
        // Feeds clockProvider, the media service factory behind debugProvider, the ad loader and
        // the registry.
        this.mediaProvider = Provider2.of(new SourceSupplier(1, mediaSet));
        final Provider2 accountCookieManager = Provider2.of(new CookieManager2(accountServiceFactory, 1));
        final Provider2 appInfoServiceFactory7 = Provider2.of(new ServiceFactory7(this.appInfoProvider, moduleProvider.ioExecutorProvider, 2));
        final Provider2 sourceFactory = Provider2.of(new SourceFactoryBinding(moduleProvider.signalSourceProvider, coreProvider.sessionTracker, 1));
        final Provider2 threadFactory = Provider2.of(new ThreadFactory2(sourceFactory, 1));
        final ProviderFactory13 providerFactory13 = new ProviderFactory13(serviceProvider, 1);
        final List webViewEntries = new ArrayList<>(5);
        final List webViewCollections = new ArrayList<>(3);
        webViewEntries.add(coreProvider.webViewEntryFirst);
        webViewEntries.add(coreProvider.webViewEntrySecond);
        webViewCollections.add(coreProvider.webViewCollectionFirst);
        webViewCollections.add(coreProvider.webViewCollectionSecond);
        webViewEntries.add(accountCookieManager);
        webViewEntries.add(appInfoServiceFactory7);
        webViewCollections.add(threadFactory);
        webViewEntries.add(providerFactory13);
        final ListProvider3 webViewSet = new ListProvider3(webViewEntries, webViewCollections);
        // getCursor returns this provider's value; it is also passed to the ad loader and the
        // registry.
        this.webViewProvider = Provider2.of(new SwitchingProvider(0, webViewSet));
        final AdapterProvider adapterProvider = new AdapterProvider(serviceProvider, 2);
        final List networkInfoEntries = new ArrayList<>(1);
        final List networkInfoCollections = new ArrayList<>(1);
        networkInfoCollections.add(coreProvider.networkInfoCollection);
        networkInfoEntries.add(adapterProvider);
        final ListProvider3 networkInfoSet = new ListProvider3(networkInfoEntries, networkInfoCollections);
        // Combines the core network info collection with the service provider adapter;
        // getIndexTable reads it for the service request.
        this.networkInfoProvider = Provider2.of(new DelegatingSupplier(2, networkInfoSet));
        final Provider2 uploadServiceFactory = Provider2.of(new ServiceFactory10(schedulerHolder, moduleProvider.uploadProvider, 2));
        final WrapProvider wrapProvider2 = new WrapProvider(uploadServiceFactory, 2);
        final List spareEntries = new ArrayList<>(1);
        new ArrayList<>(1).add(coreProvider.spareCollection);
        spareEntries.add(wrapProvider2);
        final int sizeMarker2 = ListProvider3.sizeMarker;
        final Provider2 storeFactory = Provider2.of(new StoreFactory(this.appInfoProvider, moduleProvider.ioExecutorProvider, 0));
        final List sdkConfigEntries = new ArrayList<>(1);
        final List sdkConfigCollections = new ArrayList<>(1);
        sdkConfigCollections.add(coreProvider.sdkConfigCollection);
        sdkConfigEntries.add(storeFactory);
        final ListProvider3 sdkConfigSet = new ListProvider3(sdkConfigEntries, sdkConfigCollections);
        this.sdkConfigProvider = Provider2.of(new SetWrapperFactory(sdkConfigSet, 3));
        final Provider2 routeFactory = Provider2.of(new RouteFactory(sessionSource, 0));
        final NavFactory navFactory = new NavFactory(serviceProvider, 1);
        final TokenFactory tokenFactory = new TokenFactory(sessionComponentFactory, 3);
        final MenuFactory menuFactory = new MenuFactory(coreProvider.networkProvider, moduleProvider.appConfigModule, schedulerHolder, coreProvider.sessionTracker);
        final List deviceInfoEntries = new ArrayList<>(9);
        final List deviceInfoCollections = new ArrayList<>(4);
        deviceInfoEntries.add(coreProvider.deviceInfoEntryFirst);
        deviceInfoCollections.add(coreProvider.deviceInfoCollectionFirst);
        deviceInfoEntries.add(coreProvider.deviceInfoEntrySecond);
        deviceInfoEntries.add(coreProvider.deviceInfoEntryThird);
        deviceInfoCollections.add(coreProvider.deviceInfoCollectionSecond);
        deviceInfoCollections.add(coreProvider.deviceInfoCollectionThird);
        deviceInfoCollections.add(coreProvider.deviceInfoCollectionFourth);
        deviceInfoEntries.add(coreProvider.deviceInfoEntryFourth);
        deviceInfoEntries.add(coreProvider.deviceInfoEntryFifth);
        deviceInfoEntries.add(routeFactory);
        deviceInfoEntries.add(navFactory);
        deviceInfoEntries.add(tokenFactory);
        deviceInfoEntries.add(menuFactory);
        final ListProvider3 deviceInfoSet = new ListProvider3(deviceInfoEntries, deviceInfoCollections);
        // The largest set: five core entries and four core collections plus four local entries.
        // getIndexTable reads its value for the service request.
        this.deviceInfoProvider = Provider2.of(new SchedulerHolder(3, deviceInfoSet));
        // Must precede navFactory2, which places it in the ad request set; getIndexTable also
        // reads it directly.
        this.clockProvider = Provider2.of(new ServiceSupplier(this.mediaProvider, 0));
        final NavFactory navFactory2 = new NavFactory(this.clockProvider, 2);
        final Provider2 providerFactory5 = Provider2.of(new ProviderFactory5(this.appInfoProvider, moduleProvider.ioExecutorProvider, 0));
        final Provider2 providerBridge = Provider2.of(new ProviderBridge(componentFactory, producerSupplier, 0));
        final ServiceFactory11 sessionServiceFactory11 = new ServiceFactory11(sessionComponentFactory, 2);
        final List adRequestEntries = new ArrayList<>(3);
        final List adRequestCollections = new ArrayList<>(2);
        adRequestCollections.add(coreProvider.adRequestCollection);
        adRequestEntries.add(navFactory2);
        adRequestEntries.add(providerFactory5);
        adRequestCollections.add(providerBridge);
        adRequestEntries.add(sessionServiceFactory11);
        final ListProvider3 adRequestSet = new ListProvider3(adRequestEntries, adRequestCollections);
        // Consumed by contextProvider, the ad loader and the registry, all built later.
        this.adRequestProvider = Provider2.of(new ComposedHolder(2, adRequestSet));
        // The session set takes no single entries: an immutable empty list is passed, and only the
        // core session collection is added.
        final List sessionEntries = Collections.EMPTY_LIST;
        final List sessionCollections = new ArrayList<>(1);
        sessionCollections.add(coreProvider.sessionCollection);
        final ListProvider3 sessionSet = new ListProvider3(sessionEntries, sessionCollections);
        this.sessionProvider = Provider2.of(new EmptySupplier(sessionSet));
        final Provider2 signalProvider = Provider2.of(new NavigationFactory(accountServiceFactory, 2));
        final WrapProvider wrapProvider3 = new WrapProvider(this.signalsProvider, 5);
        final List cacheEntries = new ArrayList<>(1);
        final List cacheCollections = new ArrayList<>(1);
        cacheEntries.add(signalProvider);
        cacheCollections.add(wrapProvider3);
        final ListProvider3 cacheSet = new ListProvider3(cacheEntries, cacheCollections);
        this.cacheProvider = Provider2.of(new SetWrapperFactory(cacheSet, 2));
        final Provider2 composedSupplier = Provider2.of(new ComposedSupplier(this.appInfoProvider, moduleProvider.ioExecutorProvider, 0));
        final TokenFactory tokenFactory2 = new TokenFactory(serviceProvider, 2);
        final LocaleProvider localeProvider = new LocaleProvider(this.signalsProvider, 0);
        // Assigned before the indexed supplier and the worker supplier that read it; getIndexTable
        // reads it to add the worker adapter to the signal set.
        this.workerProvider = Provider2.of(new ServiceFactory10(moduleProvider.networkModule, coreProvider.configProvider, 5));
        final IndexedSupplier indexedSupplier = new IndexedSupplier(this.workerProvider, 1);
        final List scheduledEntries = new ArrayList<>(3);
        final List scheduledCollections = new ArrayList<>(2);
        scheduledCollections.add(coreProvider.scheduledCollection);
        scheduledEntries.add(composedSupplier);
        scheduledEntries.add(tokenFactory2);
        scheduledCollections.add(localeProvider);
        scheduledEntries.add(indexedSupplier);
        final ListProvider3 scheduledSet = new ListProvider3(scheduledEntries, scheduledCollections);
        final SetWrapperFactory setWrapperFactory = new SetWrapperFactory(scheduledSet, 0);
        final Provider2 accountWrapProvider = Provider2.of(new WrapProvider(accountServiceFactory, 3));
        final List accountEntries = new ArrayList<>(1);
        // The reverse of the session set: one entry and an immutable empty collection list.
        final List accountCollections = Collections.EMPTY_LIST;
        accountEntries.add(accountWrapProvider);
        final ListProvider3 accountSet = new ListProvider3(accountEntries, accountCollections);
        // Combines the scheduled set wrapper with the account set and the scheduled executor;
        // getIndexTable and the registry read it.
        this.scheduledProvider = Provider2.of(new SecondFactory(setWrapperFactory, accountSet, moduleProvider.scheduledExecutorProvider, 1));
        final Provider2 settingsAdapter = Provider2.of(new AdapterProvider(this.settingsProvider, 3));
        final ProviderFactory7 providerFactory7 = new ProviderFactory7(settingsAdapter, 1);
        final ServiceSupplier workerSupplier = new ServiceSupplier(this.workerProvider, 3);
        final List contextEntries = new ArrayList<>(1);
        final List contextCollections = new ArrayList<>(1);
        contextCollections.add(providerFactory7);
        contextEntries.add(workerSupplier);
        final ListProvider3 contextSet = new ListProvider3(contextEntries, contextCollections);
        final Provider2 clockFactory = Provider2.of(new ClockFactory(2, contextSet));
        // Chains the clock factory over the context set with the ad request provider;
        // getSecondaryTable returns its value.
        this.contextProvider = Provider2.of(new ChainFactory(0, clockFactory, this.adRequestProvider));
        final Provider2 mediaServiceFactory = Provider2.of(new ServiceFactory7(this.mediaProvider, schedulerHolder, 5));
        final NavFactory navFactory3 = new NavFactory(mediaServiceFactory, 3);
        final List debugEntries = new ArrayList<>(1);
        final List debugCollections = Collections.EMPTY_LIST;
        debugEntries.add(navFactory3);
        final ListProvider3 debugSet = new ListProvider3(debugEntries, debugCollections);
        // Holds a single entry reached from mediaProvider through two wrappers; getPrimaryTable
        // returns its value.
        this.debugProvider = Provider2.of(new SupplierFactory(debugSet, 1));
        final Provider2 componentProviderFactory = Provider2.of(new ProviderFactory3(componentFactory, producerSupplier, 0));
        final ThreadFactory2 signalsThreadFactory = new ThreadFactory2(this.signalsProvider, 2);
        // Only collections: the core result collection, the component provider factory and the
        // signals thread factory, added in that order.
        final List resultEntries = Collections.EMPTY_LIST;
        final List resultCollections = new ArrayList<>(3);
        resultCollections.add(coreProvider.resultCollection);
        resultCollections.add(componentProviderFactory);
        resultCollections.add(signalsThreadFactory);
        final ListProvider3 resultSet = new ListProvider3(resultEntries, resultCollections);
        final Provider2 resultFactory = Provider2.of(new ResultFactory(coreProvider.networkProvider, resultSet, schedulerHolder, 0));
        final Provider2 clockFactory2 = Provider2.of(new ClockFactory2(coreProvider.networkProvider, moduleProvider.appConfigModule, schedulerHolder, 2));
        final Provider2 clockBridge = Provider2.of(new ProviderBridge(coreProvider.networkProvider, clockFactory2));
        final ProviderFactory3 parentProviderFactory3 = new ProviderFactory3(parentComponent, moduleProvider.ioExecutorProvider, 2);
        final List wrappingEntries = new ArrayList<>(1);
        final List wrappingCollections = new ArrayList<>(1);
        wrappingCollections.add(coreProvider.wrappingCollection);
        wrappingEntries.add(parentProviderFactory3);
        final ListProvider3 wrappingSet = new ListProvider3(wrappingEntries, wrappingCollections);
        final Provider2 wrappingProvider = Provider2.of(new SetWrappingProvider(wrappingSet, 0));
        // Takes eighteen inputs mixing this component's fields, core and module providers, and
        // locals from across the constructor. getCacheTable returns its value, so it is built
        // after all of them.
        this.adLoaderProvider = Provider2.of(new ProviderFactory(this.webViewProvider, this.mediaProvider, coreProvider.storeProvider, this.adRequestProvider, coreProvider.encoderProvider, moduleProvider.ioExecutorProvider, resultFactory, componentFactory, clockBridge, clockFactory2, moduleProvider.tokenProvider, wrappingProvider, moduleProvider.accountProvider, moduleProvider.uploadProvider, moduleProvider.settingsProvider, this.sdkConfigProvider, localeServiceFactory, defaultValue));
        // Assigned last because it reads ten of this component's provider fields plus the core
        // encoder provider.
        this.signalsRegistry = Provider2.of(new AdapterFactory(this.webViewProvider, this.sdkConfigProvider, this.adSettingsProvider, this.mediaProvider, this.deviceInfoProvider, this.scheduledProvider, coreProvider.encoderProvider, this.sessionProvider, this.adRequestProvider, this.debugProvider, this.cacheProvider));
    }

    @Override
    public final PrimaryTable getPrimaryTable() {
        return (PrimaryTable) this.debugProvider.get();
    }

    @Override
    public final SecondaryTable getSecondaryTable() {
        return (SecondaryTable) this.contextProvider.get();
    }

    /**
     * Assembles an AppDatabase from a service request and ten other values. Each provider's get is
     * called once here, in the order written, and every cast throws ClassCastException if a
     * provider yields another type.
     */
    @Override
    public final AppDatabase getIndexTable() {
        final RequestContext injectArgs = this.injectArgs;
        final ResultPair eventBatch = (ResultPair) injectArgs.eventBatch;
        NullChecks.requireNonNull(eventBatch);
        final ClockSource eventHandler = (ClockSource) injectArgs.eventHandler;
        NullChecks.requireNonNull(eventHandler);
        final SetWrapper settings = (SetWrapper) this.settingsProvider.get();
        final DeviceInfo deviceInfo = (DeviceInfo) this.deviceInfoProvider.get();
        final ScopeOptions options = this.coreProvider.scope.options;
        NullChecks.requireNonNull(eventHandler);
        final String adUnitId = (String) injectArgs.adUnitId;
        final BannerInfo bannerInfo = (BannerInfo) this.coreProvider.bannerProvider.get();
        final BuildMetadata buildMetadata = injectArgs.buildMetadata();
        final String policy = (String) this.coreProvider.policyProvider.get();
        // Combines the event handler and ad unit id from the request context with the banner info
        // and policy string from the core component.
        final RequestKey requestKey = new RequestKey(eventHandler, adUnitId, bannerInfo, buildMetadata, policy);
        final AppInfo appInfo = (AppInfo) this.appInfoProvider.get();
        // The scope's sources are added first, then one adapter pairing the interstitial info with
        // the default authority.
        final SnapshotSetBuilder sourcesBuilder = SnapshotSet.builder(2);
        sourcesBuilder.addAll(this.coreProvider.scope.sources);
        final InterstitialInfo interstitialInfo = (InterstitialInfo) this.coreProvider.interstitialProvider.get();
        final ListeningExecutor defaultAuthority = DefaultAuthority.defaultInstance;
        NullChecks.requireNonNull(defaultAuthority);
        sourcesBuilder.add(new Adapter(interstitialInfo, defaultAuthority));
        final SnapshotSet sources = sourcesBuilder.build();
        final SetHolder sourceHolder = new SetHolder(sources);
        final NetworkDetails networkDetails = (NetworkDetails) this.networkInfoProvider.get();
        // Gathers nine values, mixing request-context inputs with this component's settings,
        // device info, app info and network details.
        final ServiceRequest serviceRequest = new ServiceRequest(eventBatch, eventHandler, settings, deviceInfo, options, requestKey, appInfo, sourceHolder, networkDetails);
        final Context context = (Context) this.coreProvider.networkProvider.get();
        final ComponentConfig config = this.parentComponent.config;
        final ParentFactory factory = this.parentComponent.factory;
        // Starts from the parent's secondary set, derived from the signals provider's value, then
        // adds the native tracker and the background worker, each paired with the other authority
        // rather than the default one.
        final SnapshotSetBuilder signalsBuilder = SnapshotSet.builder(3);
        final Set secondarySet = this.parentComponent.createSecondarySet((SignalsData) this.signalsProvider.get());
        NullChecks.requireNonNull(secondarySet);
        signalsBuilder.addAll((Set) secondarySet);
        final NativeTracker nativeTracker = (NativeTracker) this.nativeTrackerProvider.get();
        final ListeningExecutor otherAuthority = DefaultAuthority.other;
        signalsBuilder.add(new Adapter(nativeTracker, otherAuthority));
        final BackgroundWorker worker = (BackgroundWorker) this.workerProvider.get();
        signalsBuilder.add(new Adapter(worker, otherAuthority));
        final SnapshotSet signals = signalsBuilder.build();
        final SetHolder2 signalsHolder = new SetHolder2(signals);
        final ScheduledItems scheduledItems = (ScheduledItems) this.scheduledProvider.get();
        final DataStore dataStore = (DataStore) this.coreProvider.storeProvider.get();
        final ClockSource clockSource = (ClockSource) this.clockProvider.get();
        NullChecks.requireNonNull(eventHandler);
        final TimeoutConfig timeoutConfig = (TimeoutConfig) this.moduleProvider.timeoutProvider.get();
        final KeyData keyData = (KeyData) this.coreProvider.keyProvider.get();
        return new AppDatabase(serviceRequest, context, config, factory, signalsHolder, scheduledItems, dataStore, clockSource, eventHandler, timeoutConfig, keyData);
    }

    @Override
    public final IndexTable getCacheTable() {
        return (IndexTable) this.adLoaderProvider.get();
    }

    public final SetWrapper getSettings() {
        return (SetWrapper) this.settingsProvider.get();
    }

    @Override
    public final CursorProvider getCursor() {
        return (CursorProvider) this.webViewProvider.get();
    }

    @Override
    public final OneShotNotifier getState() {
        return (OneShotNotifier) this.adSettingsProvider.get();
    }
}
