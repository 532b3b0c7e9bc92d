/*
 * Builds a component's whole object graph once, in the constructor, from a ModuleDependencies
 * instance, the host context, a scope, a context holder, a utility object and two arguments that
 * may be null (storage and spec). Each step wraps earlier fields and locals in factory, wrapper or
 * list objects, mostly through EventProvider.create, so statement order follows dependency order.
 * Shared nodes feed many consumers, among them the session tracker, the signal collector, the
 * device-info provider and the storage-request provider. The accessor methods only read what the
 * constructor built. createAdComponent hands this component and its module to a new AdComponent2
 * for each request.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Component that builds and holds its provider graph at construction time. */
public final class AppComponent extends BaseComponent {
  /**
   * Holds this same instance, set first in the constructor; createAdComponent passes it so each
   * AdComponent2 can reach the component that built it.
   */
  public final AppComponent owner;

  /**
   * Kept after construction only so createAdComponent can give every AdComponent2 the same module
   * this graph was built from.
   */
  public final ModuleDependencies appModule;

  /**
   * Backs getRequestOptions and is an input to sessionTracker, networkProvider, bannerProvider,
   * hostState, hostSwitch, hostIndex and packageHelper.
   */
  public final AdRequestModule hostContext;

  /**
   * getComponentHolder returns this object's componentHolder field. The constructor also feeds
   * scope into nativeProvider and most of the helper fields set at its end.
   */
  public final SetHolder scope;

  /**
   * Built before any other node because registry, policyProvider, renderContextProvider,
   * bidderFactory and many tasks take it as an input; all of them share this single instance.
   */
  public final SignalsHolder sessionTracker;

  /**
   * Wraps sessionTracker. The same instance goes to renderContextProvider, bidderFactory, the
   * update helper, the registry task list and identityTask.
   */
  public final SwitchingHelper registry;

  /**
   * getEventLogger casts this provider's value to EventLogger. The constructor also passes it to
   * bidderFactory, taskRunner, sdkInfoProvider, adPipeline and networkAdapter.
   */
  public final EventProvider configProvider;

  /**
   * Built from sessionTracker and read by renderContextProvider, bannerProvider,
   * interstitialProvider, networkInfo and policyTask, so it must exist before any of them.
   */
  public final EventProvider policyProvider;

  /**
   * Combines seven inputs. Downstream it reaches bidderFactory, the pipeline bundle,
   * renderRequest, deviceTask, firstPartyRenderer and adPipeline.
   */
  public final EventProvider renderContextProvider;

  /**
   * Unlike most nodes it is not wrapped by EventProvider.create. Its only consumer in the
   * constructor is adLoaderProvider.
   */
  public final ServiceFactory3 bidderFactory;

  /**
   * Built from the module's context provider and shared by requestProvider and requestTask.
   */
  public final ScopeTracker tokenHelper;

  public final RequestHelper timerHelper;

  /**
   * Built from Factories.CREATOR; both requestProvider and requestTask receive this same provider.
   */
  public final EventProvider clockProvider;

  /**
   * Feeds the RTB listener module, the storage-request provider and the first-party source, so it
   * must be created before all three.
   */
  public final EventProvider requestProvider;

  /**
   * Stored in signalMap under ComponentType.SIGNALS, next to rendererProvider under
   * ComponentType.RENDERER.
   */
  public final EventProvider signalsProvider;

  public final EventProvider rendererProvider;

  /**
   * Wraps a ListenerModule that pairs requestProvider with the two-entry signal map. It is placed
   * in the second list of signalItems.
   */
  public final EventProvider rtbProvider;

  public final EventProvider pipelineProvider;

  /**
   * Built from the module's adapter source and optional config. Later, through the local alias
   * adapter, it feeds loaderHelper, adapterWatcher, adapterListener and several helper fields.
   */
  public final EventProvider adapterProvider;

  public final ProviderWrapper loaderHelper;

  /**
   * Built from BitOps.SETTINGS and reused by the settings event chain, adapterTask and
   * networkAdapter.
   */
  public final EventProvider settingsProvider;

  /**
   * Pairs an event request factory with module.eventSource. Both eventClock and adapterTask read
   * it.
   */
  public final DependencyProvider eventSink;

  /**
   * Built from hostContext and the module's context provider. Under the aliases network,
   * networkRef and sharedNetwork it reaches the cookie handler, signalNetwork, identityTask,
   * mediationProvider, the renderer sources and networkSource.
   */
  public final EventProvider networkProvider;

  /**
   * Created through MemoProviderFactory rather than EventProvider.create. It is registered as the
   * "setPrivacyPreservingApiConsent" handler.
   */
  public final MemoProvider consentProvider;

  /**
   * Depends on hostContext and policyProvider. It feeds bannerLoader and, as rendererBanner,
   * recursiveRenderer, adPipeline and adLoaderProvider.
   */
  public final EventProvider bannerProvider;

  /**
   * Built from the inspector, sessionTracker and policyProvider; interstitialWatcher and
   * interstitialListener both wrap it.
   */
  public final EventProvider interstitialProvider;

  /**
   * getObserverCollection casts this provider's value. It is built from scope and the seven-entry
   * nativeItems list, and adPipeline also receives it as nativeRef.
   */
  public final EventProvider nativeProvider;

  /**
   * Built from Dispatch.KEY; mediationProvider is its only consumer.
   */
  public final EventProvider keyProvider;

  /**
   * Consumed by rendererSelector and adPipeline under the alias mediation.
   */
  public final EventProvider mediationProvider;

  /**
   * Combines the context, a background executor and configProvider. The first-party source reads
   * it.
   */
  public final EventProvider sdkInfoProvider;

  /**
   * getRendererHost casts this provider's value. It is the last provider the constructor wires,
   * and it takes eleven inputs.
   */
  public final EventProvider adLoaderProvider;

  /**
   * This and the following helper fields are set after adLoaderProvider. Each takes one of
   * adapterProvider, scope, the device-info provider or the storage-request provider as input, or
   * no provider at all.
   */
  public final ServiceFactory19 loadHelper;

  public final ProviderFactory2 lifecycleHelper;

  public final NavigationFactory timeoutHelper;

  public final ViewBinder pingHelper;

  public final ValueWrapperBinding uiHelper;

  public final ScopeHolder dialogHelper;
  // The component's contributions that its subgraphs (AppComponent2) add to their own sets and
  // read: no module of the SDK backs them here, so the bindings give no value and the
  // collections are empty.
  public final EmptyBinding adSettingsEntryFirst;
  public final EmptyBinding adSettingsEntrySecond;
  public final EmptyBinding deviceInfoEntryFirst;
  public final EmptyBinding deviceInfoEntrySecond;
  public final EmptyBinding deviceInfoEntryThird;
  public final EmptyBinding deviceInfoEntryFourth;
  public final EmptyBinding deviceInfoEntryFifth;
  public final EmptyBinding mediaEntryFirst;
  public final EmptyBinding mediaEntrySecond;
  public final EmptyBinding webViewEntryFirst;
  public final EmptyBinding webViewEntrySecond;
  public final EmptyBinding reporter;
  public final EmptySetSupplier adRequestCollection;
  public final EmptySetSupplier adSettingsCollectionFirst;
  public final EmptySetSupplier adSettingsCollectionSecond;
  public final EmptySetSupplier configCollection;
  public final EmptySetSupplier deviceInfoCollectionFirst;
  public final EmptySetSupplier deviceInfoCollectionSecond;
  public final EmptySetSupplier deviceInfoCollectionThird;
  public final EmptySetSupplier deviceInfoCollectionFourth;
  public final EmptySetSupplier mediaCollectionFirst;
  public final EmptySetSupplier mediaCollectionSecond;
  public final EmptySetSupplier networkInfoCollection;
  public final EmptySetSupplier spareCollection;
  public final EmptySetSupplier resultCollection;
  public final EmptySetSupplier scheduledCollection;
  public final EmptySetSupplier sdkConfigCollection;
  public final EmptySetSupplier sessionCollection;
  public final EmptySetSupplier settingsCollectionFirst;
  public final EmptySetSupplier settingsCollectionSecond;
  public final EmptySetSupplier webViewCollectionFirst;
  public final EmptySetSupplier webViewCollectionSecond;
  public final EmptySetSupplier wrappingCollection;

  /**
   * Built directly from hostContext near the end of the constructor.
   */
  public final PermissionChecker packageHelper;

  /**
   * Wraps the shared device-info provider, as do timeoutHelper, threadFactory and contextProvider.
   */
  public final CookieManager2 logHelper;

  /**
   * Wraps the storage-request provider, which viewProvider and videoProvider also wrap.
   */
  public final EventProvider screenshotProvider;

  public final RequestFactory3 pixelHelper;

  public final ConsentFactory imageHelper;

  public final ObserverFactory bundleHelper;

  public final EventProvider viewProvider;

  public final ConfigFactory dispatchHelper;

  public final ComponentHolder flagHelper;

  public final SettingsHolder gateHelper;

  public final StateFactory timingHelper;

  public final ClockFactory cookieHelper;

  public final EventProvider contextProvider;

  public final EventProvider audioProvider;

  public final EventProvider videoProvider;

  public final EventProvider deviceProvider;

  public final ProviderWrapper3 storageHelper;

  public final IndexedSupplier jsonHelper;

  public final StateFactory threadHelper;

  public final ServiceFactory31 threadFactory;

  public final EventProvider locationProvider;

  public final EventProvider cacheProvider;

  public final EventProvider encoderProvider;

  public final SwitchingProvider fileHelper;

  public final SwitchingProvider2 networkHelper;

  public final ProducerSupplier keyHelper;

  public final EventProvider storeProvider;

  public final ProviderFactory2 resetHelper;

  public final SimpleHolder syncHelper;

  /**
   * Runs every wiring step in dependency order. storage and spec may be null because each is
   * wrapped with OptionalValue.ofNullable. context is read only by bannerLoader, and miscUtil only
   * by storageHelper.
   */
  public AppComponent(ModuleDependencies module, MiscUtil miscUtil, SetHolder scope, AdRequestModule hostContext, ContextHolder context, FileStorage storage, RequestSpec spec) {
    this.owner = this;
    this.appModule = module;
    this.hostContext = hostContext;
    this.scope = scope;
    // Must run before registry and policyProvider, which take this tracker as an input.
    this.sessionTracker = new SignalsHolder(hostContext);
    this.registry = new SwitchingHelper(5, this.sessionTracker);
    EventProvider configSeed = module.configSeed;
    // module.configSeed is the only module input to configProvider.
    this.configProvider = EventProvider.create(new ServiceFactory19(configSeed, 3));
    this.policyProvider = EventProvider.create(new ProviderWrapper3(this.sessionTracker, 4));
    ContextProvider2 appContext = module.contextProvider;
    EventProvider requestParams = module.requestParams;
    ConfigSource configSource = module.configSource;
    SwitchingHelper sharedRegistry = this.registry;
    EventProvider renderInput = module.renderInput;
    // Needs policyProvider and registry already assigned, so this line has to stay below both.
    this.renderContextProvider = EventProvider.create(new RenderContextFactory(appContext, requestParams, configSource, this.sessionTracker, this.policyProvider, sharedRegistry, renderInput));
    OptionalValue optionalConfig = module.optionalConfig;
    TimeSourceProvider timeSource = module.timeSource;
    EventProvider executor = module.executor;
    ContextProvider2 sharedContext;
    // The inline assignment makes sharedContext another name for appContext. The later inline
    // aliases (inspectorRef, sharedExecutor, sharedStateRef, trackerRef, networkRef, collector and
    // the rest) work the same way and never create new objects.
    this.bidderFactory = new ServiceFactory3(optionalConfig, sharedContext = appContext, timeSource, this.sessionTracker, sharedRegistry, this.configProvider, this.renderContextProvider, executor);
    this.tokenHelper = new ScopeTracker(sharedContext);
    this.timerHelper = new RequestHelper(this.sessionTracker);
    this.clockProvider = EventProvider.create(Factories.CREATOR);
    this.requestProvider = EventProvider.create(new ServiceFactory23(sharedContext, this.tokenHelper, timeSource, this.timerHelper, this.clockProvider));
    this.signalsProvider = EventProvider.create(Defaults.INSTANCE);
    this.rendererProvider = EventProvider.create(BitOps.RENDERER);
    // LinkedHashMap keeps insertion order, so iterating signalMap yields SIGNALS first and
    // RENDERER second.
    LinkedHashMap signalMap = MapFactory.newLinkedHashMap(2);
    EventProvider signals = this.signalsProvider;
    // Each provider passes DependencyProvider2.requireNonNull, labelled "provider", before it is
    // put in the map.
    DependencyProvider2.requireNonNull(signals, "provider");
    signalMap.put(ComponentType.SIGNALS, signals);
    EventProvider renderer = this.rendererProvider;
    DependencyProvider2.requireNonNull(renderer, "provider");
    signalMap.put(ComponentType.RENDERER, renderer);
    MapProvider signalProviders = new MapProvider(signalMap);
    ListenerModule rtbFactory = new ListenerModule(this.requestProvider, signalProviders);
    this.rtbProvider = EventProvider.create(new MultiSupplier(2, rtbFactory));
    // The two builder arguments match how many addToFirstList and addToSecondList calls follow.
    // Here that is 2 and 0, since both entries go to the first list; every builder below keeps
    // that match.
    HexCodec pipelineBuilder = ListProvider3.builder(2, 0);
    pipelineBuilder.addToFirstList(AppUtils.TYPE_FOUR);
    pipelineBuilder.addToFirstList(SuccessResult.DEFAULT);
    ListProvider3 pipelineItems = pipelineBuilder.build();
    EventProvider application = module.application;
    EventProvider pipelineBundle = EventProvider.create(new ServiceBundle(this.renderContextProvider, pipelineItems, application, 1));
    // Wraps pipelineBundle, which joins renderContextProvider, the two pipeline items and
    // module.application.
    this.pipelineProvider = EventProvider.create(new ServiceFactory20Binding(pipelineBundle, 5));
    EventProvider adapterSource = module.adapterSource;
    this.adapterProvider = EventProvider.create(new ServiceFactory18(adapterSource, optionalConfig, 2));
    // Wraps adapterProvider and is placed in the second list of signalItems.
    this.loaderHelper = new ProviderWrapper(this.adapterProvider, 0);
    this.settingsProvider = EventProvider.create(BitOps.SETTINGS);
    RequestFactory3 eventRequests = new RequestFactory3(sharedContext, 2);
    EventProvider eventSource = module.eventSource;
    // First link of the settings chain: eventRequests and eventSource form eventSink, eventSink
    // and clockHolder form eventClock, and eventClock and settingsProvider form settingsEvents,
    // which settingsValue wraps.
    this.eventSink = new DependencyProvider(eventRequests, eventSource);
    EventProvider clockHolder = module.clockHolder;
    ProviderFactory5 eventClock = new ProviderFactory5(this.eventSink, clockHolder, 2);
    ProviderFactory6Binding settingsEvents = new ProviderFactory6Binding(this.settingsProvider, eventClock, 3);
    EventProvider settingsValue = EventProvider.create(new ValueWrapperBinding(6, settingsEvents));
    // The arguments (2, 2) match the adds below. Worked through: first list gets pipelineProvider
    // then settingsValue, and second list gets rtbProvider then loaderHelper.
    HexCodec signalsBuilder = ListProvider3.builder(2, 2);
    signalsBuilder.addToSecondList(this.rtbProvider);
    signalsBuilder.addToFirstList(this.pipelineProvider);
    signalsBuilder.addToSecondList(this.loaderHelper);
    signalsBuilder.addToFirstList(settingsValue);
    ListProvider3 signalItems = signalsBuilder.build();
    SetWrapperFactory signalSet = new SetWrapperFactory(signalItems, 4);
    EventProvider executorInput = module.executor;
    // Joins module.executor with the four-entry signal set. This one provider is reused as
    // collector, rendererCollector and adsCollector by requestTask, both third-party loaders, the
    // RTB renderer, adPipeline and adLoaderProvider.
    EventProvider signalCollector = EventProvider.create(new ServiceFactory21Binding(executorInput, signalSet, 3));
    VibrationSource npaSource = module.npaSource;
    ProviderFactory7 npaHandler = new ProviderFactory7(npaSource, 0);
    EventProvider inspector = module.inspector;
    ServiceFactory22 inspectorDataHandler = new ServiceFactory22(inspector, 1);
    // Holds the two handlers keyed by "setAppMeasurementNPA" and "setInspectorServerData". The
    // builder below holds the other nine.
    LinkedHashMap handlerMap = MapFactory.newLinkedHashMap(2);
    handlerMap.put("setAppMeasurementNPA", npaHandler);
    handlerMap.put("setInspectorServerData", inspectorDataHandler);
    MapProvider measurementHandlers = new MapProvider(handlerMap);
    ContextProvider2 contextInput = module.contextProvider;
    // Wraps hostContext and the module's context provider. Built here because the cookie handler
    // below needs it.
    this.networkProvider = EventProvider.create(new FactoryWrapper(hostContext, contextInput, 1));
    ProviderWrapper2 cookieHandler = new ProviderWrapper2(this.networkProvider, 0);
    EventProvider browserSettings = module.browserSettings;
    ProviderWrapper3 renderInBrowserHandler = new ProviderWrapper3(browserSettings, 0);
    // clockHolder backs two handlers: this one, wrapped by EventProvider.create, and the
    // content-vertical handler built directly.
    EventProvider contentUrlHandler = EventProvider.create(new ServiceFactory24(clockHolder, 0));
    ProviderWrapper4 contentVerticalHandler = new ProviderWrapper4(clockHolder, 0);
    ProviderWrapper5 consentConfigHandler = new ProviderWrapper5(contextInput, 0);
    // The inspector provider also backs two handlers: the gesture handler and, with a different
    // index, the test-mode handler.
    ConfigFactory inspectorGestureHandler = new ConfigFactory(inspector, 0);
    ProviderWrapper4 testModeHandler = new ProviderWrapper4(inspector, 1);
    this.consentProvider = MemoProviderFactory.create(ResultCallbackHolder.DEFAULT);
    EventProvider network = this.networkProvider;
    // The same topicsSource object later goes into topicsTask, so the topics handler and the
    // startup task share it.
    ServiceFactory22 topicsSource = new ServiceFactory22(contextInput, 3);
    ProviderFactory8Binding topicsHandler = new ProviderFactory8Binding(0, topicsSource);
    // The capacity 9 matches the nine put calls that follow.
    MapProvider.Builder handlerBuilder = MapProvider.builder(9);
    handlerBuilder.put("setCookie", cookieHandler);
    handlerBuilder.put("setRenderInBrowser", renderInBrowserHandler);
    handlerBuilder.put("contentUrlOptedOutSetting", contentUrlHandler);
    handlerBuilder.put("contentVerticalOptedOutSetting", contentVerticalHandler);
    handlerBuilder.put("setAppMeasurementConsentConfig", consentConfigHandler);
    handlerBuilder.put("setInspectorGesture", inspectorGestureHandler);
    handlerBuilder.put("setTestMode", testModeHandler);
    handlerBuilder.put("setPrivacyPreservingApiConsent", this.consentProvider);
    handlerBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
    MapProvider settingHandlers = handlerBuilder.build();
    // Passes both handler maps, two entries and nine, together into adLoaderProvider.
    ProviderFactory6Binding allHandlers = new ProviderFactory6Binding(measurementHandlers, settingHandlers, 0);
    EventProvider hostConfig = module.hostConfig;
    EventProvider configOverrides = module.configOverrides;
    EventProvider configDefaults = module.configDefaults;
    // Joins the host config, overrides and defaults from the module. bannerLoader is its only
    // consumer.
    ConfigHolderHelper hostConfigHelper = new ConfigHolderHelper(hostConfig, configOverrides, configDefaults);
    EventProvider policy = this.policyProvider;
    this.bannerProvider = EventProvider.create(new ServiceFactory44(hostContext, policy, 3));
    EventProvider applicationInput = module.application;
    EventProvider bannerSettings = module.bannerSettings;
    // The only use of the constructor's context argument. Through the aliases loader and
    // rendererLoader it also feeds mediationProvider, recursiveRenderer, rendererSelector and
    // adPipeline.
    EventProvider bannerLoader = EventProvider.create(new ServiceFactory26(context, applicationInput, hostConfigHelper, this.bannerProvider, bannerSettings));
    ConfigSource configSourceInput = module.configSource;
    // Besides this cookie wrapper, deviceTask also receives contextConfig.
    EventProvider contextConfig = EventProvider.create(new ProviderFactory6Binding(contextInput, configSourceInput, 5));
    CookieManager2 contextConfigCookies = new CookieManager2(contextConfig, 3);
    // A null storage argument becomes an empty OptionalValue instead of a null reference.
    // storageTask receives the same wrapper.
    OptionalValue optionalStorage = OptionalValue.ofNullable(storage);
    // Through the aliases storageRef and storageInput, this provider reaches storageCleanup,
    // storageSource, storageListener, screenshotProvider, viewProvider and videoProvider.
    EventProvider storageRequests = EventProvider.create(new ServiceFactory16Binding(0, optionalStorage, this.requestProvider));
    EventProvider storageCleanup = EventProvider.create(new ServiceFactory28(storageRequests, 1));
    // Built from hostContext and shared by renderRequest, optionsHelper, identityTask, policyTask
    // and requestTask.
    EventProvider hostState = EventProvider.create(new ProviderFactory8Binding(3, hostContext));
    EventProvider renderContext = this.renderContextProvider;
    EventProvider requestParamsInput = module.requestParams;
    // Combines renderContextProvider, the module's request params and hostState.
    // renderRequestWatcher, renderRequestListener and deviceProvider each wrap this provider.
    EventProvider renderRequest = EventProvider.create(new ServiceFactory29(renderContext, requestParamsInput, hostState, 1));
    EventProvider renderRequestWatcher = EventProvider.create(new ProviderFactory10Binding(renderRequest, 4));
    EventProvider banner = this.bannerProvider;
    ProviderWrapper5 adapterWatcher = new ProviderWrapper5(this.adapterProvider, 1);
    // Wraps scope and lands in the second list of nativeItems, next to adapterWatcher.
    ServiceFactory29Holder scopeWatcher = new ServiceFactory29Holder(4, scope);
    SignalsHolder tracker = this.sessionTracker;
    EventProvider inspectorRef;
    this.interstitialProvider = EventProvider.create(new ServiceFactory30(inspectorRef = inspector, tracker, policy));
    ServiceFactory31 interstitialWatcher = new ServiceFactory31(this.interstitialProvider, 3);
    EventProvider interstitial = this.interstitialProvider;
    // Pairs signalCollector with networkProvider; requestTask is its only consumer.
    EventProvider signalNetwork = EventProvider.create(new ServiceFactory32(signalCollector, network, 1));
    EventProvider serviceSource = module.serviceSource;
    EventProvider serviceConfig = module.serviceConfig;
    // From here to taskBuilder, each statement builds one entry of the startup task list. Most
    // pair a source with the executor taken from module.executor.
    ServiceHolder serviceHolder = new ServiceHolder(serviceSource, tracker, contextInput, serviceConfig);
    EventProvider sharedExecutor;
    ServiceFactory33 serviceTask = new ServiceFactory33(serviceHolder, sharedExecutor = executorInput, 4);
    ProviderWrapper3 contextWrapper = new ProviderWrapper3(contextInput, 5);
    ServiceFactory33 contextTask = new ServiceFactory33(contextWrapper, sharedExecutor, 5);
    EventProvider holderSource = module.holderSource;
    EventProvider holderState = module.holderState;
    EventProvider holderExtras = module.holderExtras;
    ProviderHolderBinding providerHolder = new ProviderHolderBinding(holderSource, holderState, holderExtras, 0);
    ServiceFactory34 holderTask = new ServiceFactory34(2, providerHolder, sharedExecutor);
    ConfigFactory contextConfigFactory = new ConfigFactory(contextInput, 4);
    ServiceFactory35 configTask = new ServiceFactory35(2, sharedExecutor, contextConfigFactory);
    CoroutineHolder coroutineHolder = module.coroutineHolder;
    EventProvider coroutineSource = module.coroutineSource;
    EventProvider sharedState = module.sharedState;
    ProviderFactory11Binding coroutineTask = new ProviderFactory11Binding(coroutineHolder, coroutineSource, sharedState, 1);
    ProviderFactory12 stateHelperFactory = module.stateHelperFactory;
    EventProvider stateHelperSource = module.stateHelperSource;
    ServiceFactory36 stateHelperTask = new ServiceFactory36(stateHelperFactory, stateHelperSource, sharedState, sharedExecutor);
    InstanceFactory instanceFactory = module.instanceFactory;
    EventProvider instanceSource = module.instanceSource;
    EventProvider sharedStateRef;
    ServiceFactory37 instanceTask = new ServiceFactory37(instanceFactory, instanceSource, sharedStateRef = sharedState, executorInput, 1);
    ServiceFactory38 serviceSourceTask = new ServiceFactory38(serviceSource, sharedExecutor, 1);
    ProviderFactory13 renderHelperFactory = module.renderHelperFactory;
    EventProvider renderHelperSource = module.renderHelperSource;
    ServiceFactory39 renderHelperTask = new ServiceFactory39(renderHelperFactory, renderHelperSource, sharedStateRef, executorInput, 0);
    EventProvider handlerSource = module.handlerSource;
    ServiceFactory38 handlerTask = new ServiceFactory38(handlerSource, sharedExecutor, 0);
    EventProvider jobSource = module.jobSource;
    ServiceFactory40 jobTask = new ServiceFactory40(jobSource, sharedStateRef, sharedExecutor, 1);
    EventProvider taskSource = module.taskSource;
    ServiceFactory21Binding taskContext = new ServiceFactory21Binding(taskSource, contextInput, 2);
    ServiceSupplier4 taskContextTask = new ServiceSupplier4(taskContext, sharedExecutor);
    ProviderWrapper executorWrapper = new ProviderWrapper(sharedExecutor, 1);
    ServiceFactory22 browserSource = new ServiceFactory22(browserSettings, 4);
    ServiceFactory16 browserTask = new ServiceFactory16(browserSource, sharedExecutor, 2);
    ComponentProvider componentProvider = module.componentProvider;
    EventProvider componentSource = module.componentSource;
    ServiceFactory41 componentTask = new ServiceFactory41(componentProvider, componentSource, sharedStateRef, sharedExecutor);
    ServiceFactory9Binding contextSource = new ServiceFactory9Binding(contextInput, 1);
    ProviderFactory14Binding contextSourceTask = new ProviderFactory14Binding(contextSource, sharedExecutor, 7);
    OptionalValue optionalSpec = OptionalValue.ofNullable(spec);
    ValueWrapperBinding specValue = new ValueWrapperBinding(7, optionalSpec);
    ServiceFactory42 specTask = new ServiceFactory42(specValue, sharedExecutor, 2);
    EventProvider updateSource = module.updateSource;
    ServiceFactory43 updateHelper = new ServiceFactory43(updateSource, tracker, this.registry, 2);
    ServiceFactory44 updateTask = new ServiceFactory44(updateHelper, sharedExecutor, 8);
    ProviderWrapper4 executorTask = new ProviderWrapper4(sharedExecutor, 4);
    ServiceFactory45 inspectorSource = new ServiceFactory45(inspectorRef, 6);
    ServiceFactory46 inspectorTask = new ServiceFactory46(inspectorSource, sharedExecutor, 3);
    ProviderWrapper5 trackerWrapper = new ProviderWrapper5(tracker, 2);
    // From this point on, tasks take their executor from
    // ModuleDependencies.getBackgroundExecutor(module) rather than the module.executor field used
    // above. Keep each task on the source it uses now.
    EventProvider backgroundExecutor = ModuleDependencies.getBackgroundExecutor(module);
    ServiceFactory47 trackerTask = new ServiceFactory47(trackerWrapper, backgroundExecutor, 2);
    EventProvider optionsSource = module.optionsSource;
    ProviderFactory11Binding optionsHelper = new ProviderFactory11Binding(tracker, optionsSource, hostState, 0);
    EventProvider optionsExecutor = ModuleDependencies.getBackgroundExecutor(module);
    ServiceFactory16 optionsTask = new ServiceFactory16(optionsHelper, optionsExecutor, 1);
    ConfigHolder4 configHolder = module.configHolder;
    EventProvider configHolderSource = module.configHolderSource;
    EventProvider sharedStateInput = ModuleDependencies.getSharedState(module);
    ServiceFactory40 configHolderTask = new ServiceFactory40(configHolder, configHolderSource, sharedStateInput, 0);
    ContextProvider2 contextForBundle = ModuleDependencies.getContextProvider(module);
    TimeSourceProvider timeSourceForBundle = ModuleDependencies.getTimeSource(module);
    // Joins the context, sessionTracker and time source; the background executor is paired with it
    // in timeBundleTask.
    ServiceBundle timeBundle = new ServiceBundle(contextForBundle, tracker, timeSourceForBundle, 5);
    EventProvider timeBundleExecutor = ModuleDependencies.getBackgroundExecutor(module);
    ServiceFactory48 timeBundleTask = new ServiceFactory48(timeBundle, timeBundleExecutor, 3);
    ProviderFactory15 pendingFactory = module.pendingFactory;
    EventProvider pendingSource = module.pendingSource;
    EventProvider pendingState = ModuleDependencies.getSharedState(module);
    EventProvider pendingExecutor = ModuleDependencies.getBackgroundExecutor(module);
    ServiceFactory37 pendingTask = new ServiceFactory37(pendingFactory, pendingSource, pendingState, pendingExecutor, 0);
    ContextProvider2 contextForHelper = ModuleDependencies.getContextProvider(module);
    ServiceFactory49 contextHelper = new ServiceFactory49(contextForHelper, 1);
    ContextProvider2 contextForWrapper = ModuleDependencies.getContextProvider(module);
    // Unlike the adapter runner below, this ServiceFactory18 wraps a context helper, and it is
    // added to the second task list.
    ServiceFactory18 contextHelperTask = new ServiceFactory18(contextHelper, contextForWrapper, 5, false);
    ValueProviderHolder valueProviderHolder = module.valueProviderHolder;
    EventProvider valueSource = module.valueSource;
    EventProvider valueState = ModuleDependencies.getSharedState(module);
    EventProvider valueExecutor = ModuleDependencies.getBackgroundExecutor(module);
    ProviderFactory16 valueTask = new ProviderFactory16(valueProviderHolder, valueSource, valueState, valueExecutor, 4);
    ContextProvider2 contextForLoader = ModuleDependencies.getContextProvider(module);
    ServiceFactory19 contextLoader = new ServiceFactory19(contextForLoader, 2);
    EventProvider loaderExecutor = ModuleDependencies.getBackgroundExecutor(module);
    ServiceFactory48 contextLoaderTask = new ServiceFactory48(contextLoader, loaderExecutor, 2);
    EventProvider deviceState = ModuleDependencies.getDeviceState(module);
    ConfigSource deviceConfig = ModuleDependencies.getConfigSource(module);
    // First link of the device chain: device state, config source and tracker form
    // deviceStateConfig, and deviceInfo combines that with device state again.
    EventProvider deviceStateConfig = EventProvider.create(new ProviderFactory17(deviceState, deviceConfig, tracker, 0));
    EventProvider deviceStateInput = ModuleDependencies.getDeviceState(module);
    EventProvider deviceInfo = EventProvider.create(new ServiceFactory50(deviceStateInput, deviceStateConfig, 1));
    // deviceInfo is shared beyond this wrapper by deviceTask, deviceCookie, deviceInfoListener,
    // timeoutHelper, logHelper, threadFactory and contextProvider.
    ProviderWrapper8 deviceInfoWrapper = new ProviderWrapper8(deviceInfo, 3);
    ContextProvider2 contextForDevice = ModuleDependencies.getContextProvider(module);
    EventProvider flags = ModuleDependencies.getFlags(module);
    EventProvider agent = ModuleDependencies.getAgent(module);
    EventProvider host = ModuleDependencies.getHost(module);
    EventProvider sharedDeviceInfo;
    ProviderWrapper8 deviceWrapper;
    SignalsHolder trackerRef;
    // Takes nine inputs and records the aliases deviceWrapper, sharedDeviceInfo and trackerRef
    // that later statements use.
    ProviderFactory18 deviceTask = new ProviderFactory18(contextForDevice, deviceWrapper = deviceInfoWrapper, flags, sharedDeviceInfo = deviceInfo, contextConfig, trackerRef = tracker, renderContext, agent, host);
    EventProvider deviceStateForTask = ModuleDependencies.getDeviceState(module);
    ProviderFactory19 deviceStateTask = new ProviderFactory19(0, deviceStateForTask, trackerRef);
    HexCodec registryBuilder = ListProvider3.builder(1, 0);
    registryBuilder.addToFirstList(this.registry);
    ListProvider3 registryItems = registryBuilder.build();
    // Wraps a one-entry list that holds only registry.
    RequestFactory3 registryTask = new RequestFactory3(registryItems, 3);
    IndexedSupplier hostIndex = new IndexedSupplier(2, hostContext);
    ProducerSupplier hostIndexTask = new ProducerSupplier(7, hostIndex);
    // Reuses optionalStorage, so this task sees the same possibly-empty storage as
    // storageRequests.
    ProviderWrapper9 storageTask = new ProviderWrapper9(1, optionalStorage);
    SignalsHolder trackerInput = this.sessionTracker;
    ConfigSource trackerConfig = ModuleDependencies.getConfigSource(module);
    ProviderFactory14Binding trackerConfigTask = new ProviderFactory14Binding(trackerInput, trackerConfig, 6);
    EventProvider runtime = ModuleDependencies.getRuntime(module);
    ContextProvider2 contextForRuntime = ModuleDependencies.getContextProvider(module);
    EventProvider runtimeHost = ModuleDependencies.getHost(module);
    SignalsHolder sharedTracker;
    EventProvider runtimeInfo = EventProvider.create(new ProviderFactory21(runtime, contextForRuntime, sharedTracker = trackerInput, runtimeHost, 0));
    EventProvider runtimeExecutor = ModuleDependencies.getBackgroundExecutor(module);
    ServiceFactory53 runtimeTask = new ServiceFactory53(runtimeInfo, runtimeExecutor, 2);
    EventProvider identity = ModuleDependencies.getIdentity(module);
    // identityInfo is also passed to rtbIdentityTask for the RTB renderer.
    EventProvider identityInfo = EventProvider.create(new ProviderWrapper9(0, identity));
    EventProvider identityExecutor = ModuleDependencies.getBackgroundExecutor(module);
    EventProvider metricsSource = module.metricsSource;
    EventProvider identityInput = ModuleDependencies.getIdentity(module);
    EventProvider querySource = module.querySource;
    EventProvider networkRef;
    // Takes nine inputs, including registry, networkProvider, hostState and both identity
    // providers.
    ProviderFactory22 identityTask = new ProviderFactory22(identityExecutor, this.registry, metricsSource, networkRef = network, sharedTracker, identityInfo, identityInput, querySource, hostState);
    ProviderFactory19 policyTask = new ProviderFactory19(1, this.policyProvider, hostState);
    ContextProvider2 contextForLocale = ModuleDependencies.getContextProvider(module);
    EventProvider locale = ModuleDependencies.getLocale(module);
    EventProvider localeExecutor = ModuleDependencies.getBackgroundExecutor(module);
    ServiceFactory29 localeTask = new ServiceFactory29(contextForLocale, locale, localeExecutor, 3);
    EventProvider clock = ModuleDependencies.getClock(module);
    ContextProvider2 contextForTopics = ModuleDependencies.getContextProvider(module);
    EventProvider topicsExecutor = ModuleDependencies.getBackgroundExecutor(module);
    TimeSourceProvider topicsTimeSource = ModuleDependencies.getTimeSource(module);
    ProviderFactory23 topicsTask = new ProviderFactory23(clock, contextForTopics, topicsExecutor, topicsSource, sharedTracker, topicsTimeSource);
    // The arguments (38, 2) match the adds below. Worked through: 38 addToFirstList calls and 2
    // addToSecondList calls, the second list holding executorTask and contextHelperTask.
    HexCodec taskBuilder = ListProvider3.builder(38, 2);
    taskBuilder.addToFirstList(serviceTask);
    taskBuilder.addToFirstList(contextTask);
    taskBuilder.addToFirstList(holderTask);
    taskBuilder.addToFirstList(configTask);
    taskBuilder.addToFirstList(coroutineTask);
    taskBuilder.addToFirstList(stateHelperTask);
    taskBuilder.addToFirstList(instanceTask);
    taskBuilder.addToFirstList(serviceSourceTask);
    taskBuilder.addToFirstList(renderHelperTask);
    taskBuilder.addToFirstList(handlerTask);
    taskBuilder.addToFirstList(jobTask);
    taskBuilder.addToFirstList(taskContextTask);
    taskBuilder.addToFirstList(executorWrapper);
    taskBuilder.addToFirstList(browserTask);
    taskBuilder.addToFirstList(componentTask);
    taskBuilder.addToFirstList(contextSourceTask);
    taskBuilder.addToFirstList(specTask);
    taskBuilder.addToFirstList(updateTask);
    taskBuilder.addToSecondList(executorTask);
    taskBuilder.addToFirstList(inspectorTask);
    taskBuilder.addToFirstList(trackerTask);
    taskBuilder.addToFirstList(optionsTask);
    taskBuilder.addToFirstList(configHolderTask);
    taskBuilder.addToFirstList(timeBundleTask);
    taskBuilder.addToFirstList(pendingTask);
    taskBuilder.addToSecondList(contextHelperTask);
    taskBuilder.addToFirstList(valueTask);
    taskBuilder.addToFirstList(contextLoaderTask);
    taskBuilder.addToFirstList(deviceTask);
    taskBuilder.addToFirstList(deviceStateTask);
    taskBuilder.addToFirstList(registryTask);
    taskBuilder.addToFirstList(hostIndexTask);
    taskBuilder.addToFirstList(storageTask);
    taskBuilder.addToFirstList(trackerConfigTask);
    taskBuilder.addToFirstList(runtimeTask);
    // module.extraTask is added as given, without wrapping.
    taskBuilder.addToFirstList(module.extraTask);
    taskBuilder.addToFirstList(identityTask);
    taskBuilder.addToFirstList(policyTask);
    taskBuilder.addToFirstList(localeTask);
    taskBuilder.addToFirstList(topicsTask);
    ListProvider3 tasks = taskBuilder.build();
    ContextProvider2 contextForTasks = ModuleDependencies.getContextProvider(module);
    EventProvider analytics = ModuleDependencies.getAnalytics(module);
    // Joins the 40-entry task list with configProvider and analytics; requestTask receives it as
    // taskRunner.
    ServiceFactory54 taskRunner = new ServiceFactory54(contextForTasks, tasks, this.configProvider, analytics);
    EventProvider deviceStateForNetwork = ModuleDependencies.getDeviceState(module);
    EventProvider agentForNetwork = ModuleDependencies.getAgent(module);
    // networkInfo also backs audioProvider. Here it is wrapped by a watcher that becomes the only
    // second-list entry of networkItems.
    EventProvider networkInfo = EventProvider.create(new NetworkFactory(deviceStateForNetwork, agentForNetwork, this.sessionTracker, this.policyProvider));
    EventProvider networkInfoWatcher = EventProvider.create(new ProviderFactory24(networkInfo, 1));
    // The arguments (0, 1) match the single addToSecondList call.
    HexCodec networkBuilder = ListProvider3.builder(0, 1);
    networkBuilder.addToSecondList(networkInfoWatcher);
    ListProvider3 networkItems = networkBuilder.build();
    EventProvider networkListeners = EventProvider.create(new ServiceFactory55(networkItems, 1));
    TimeSourceProvider requestTimeSource = ModuleDependencies.getTimeSource(module);
    EventProvider uploadSource = module.uploadSource;
    EventProvider cache = ModuleDependencies.getCache(module);
    EventProvider requestClock = ModuleDependencies.getClock(module);
    EventProvider collector;
    // Takes twelve inputs, including signalCollector, signalNetwork, taskRunner, networkListeners
    // and hostState. Its alias sharedRequestTask is reused by adapterTask and adLoaderProvider.
    ServiceFactory56 requestTask = new ServiceFactory56(collector = signalCollector, requestTimeSource, uploadSource, this.tokenHelper, cache, signalNetwork, requestClock, this.clockProvider, taskRunner, this.sessionTracker, networkListeners, hostState);
    ContextProvider2 contextForAdapter = ModuleDependencies.getContextProvider(module);
    EventProvider adapterClock = ModuleDependencies.getClock(module);
    ServiceFactory56 sharedRequestTask;
    ServiceFactory57 adapterTask = new ServiceFactory57(contextForAdapter, sharedRequestTask = requestTask, this.settingsProvider, this.eventSink, adapterClock);
    EventProvider adapterTaskClock = ModuleDependencies.getClock(module);
    // adapterRunner wraps adapterTask with a clock. adapterProducer and cacheProvider both wrap
    // it.
    EventProvider adapterRunner = EventProvider.create(new ServiceFactory18(adapterTask, adapterTaskClock, 3, false));
    EventProvider adapterProducer = EventProvider.create(new ProducerSupplier(6, adapterRunner));
    // The arguments (5, 2) match the adds below. Worked through: the first list holds the cookie
    // wrapper, storageCleanup, renderRequestWatcher, interstitialWatcher and adapterProducer, and
    // the second holds adapterWatcher and scopeWatcher.
    HexCodec nativeBuilder = ListProvider3.builder(5, 2);
    nativeBuilder.addToFirstList(contextConfigCookies);
    nativeBuilder.addToFirstList(storageCleanup);
    nativeBuilder.addToFirstList(renderRequestWatcher);
    nativeBuilder.addToSecondList(adapterWatcher);
    nativeBuilder.addToSecondList(scopeWatcher);
    nativeBuilder.addToFirstList(interstitialWatcher);
    nativeBuilder.addToFirstList(adapterProducer);
    ListProvider3 nativeItems = nativeBuilder.build();
    // Needs scope and nativeItems. It is assigned before adPipeline, which reads it as nativeRef.
    this.nativeProvider = EventProvider.create(new ServiceFactory44(scope, nativeItems, 4));
    // Wraps hostContext. mediationProvider and recursiveRenderer both receive it as
    // sharedHostSwitch.
    SwitchingHelper hostSwitch = new SwitchingHelper(2, hostContext);
    this.keyProvider = EventProvider.create(Dispatch.KEY);
    TimeSourceProvider mediationTimeSource = ModuleDependencies.getTimeSource(module);
    EventProvider mediationFlags = ModuleDependencies.getFlags(module);
    EventProvider mediationDeviceState = ModuleDependencies.getDeviceState(module);
    EventProvider mediationRuntime = ModuleDependencies.getRuntime(module);
    EventProvider loader;
    SwitchingHelper sharedHostSwitch;
    EventProvider sharedNetwork;
    // Combines nine inputs; the key provider here is the only use of keyProvider.
    this.mediationProvider = EventProvider.create(new ServiceFactory58(loader = bannerLoader, mediationTimeSource, deviceWrapper, mediationFlags, sharedNetwork = networkRef, sharedHostSwitch = hostSwitch, this.keyProvider, mediationDeviceState, mediationRuntime));
    // Wraps this component itself, unlike the ofNullable wrappers above. The third-party, RTB and
    // first-party renderer sources receive it.
    OptionalValue selfValue = OptionalValue.of(this);
    EventProvider measurement = ModuleDependencies.getMeasurement(module);
    EventProvider nativeRef = this.nativeProvider;
    ProviderFactory25 thirdPartySource = new ProviderFactory25(sharedNetwork, measurement, selfValue, 1);
    EventProvider bids = ModuleDependencies.getBids(module);
    EventProvider loaderSource = module.loaderSource;
    // Each third-party loader pairs signalCollector and the module's bids with its own loader
    // source. The two ProviderFactory25 sources differ only in their final argument, 1 here and 0
    // for the alternate.
    ProviderFactory26 thirdPartyLoader = new ProviderFactory26(collector, bids, loaderSource, thirdPartySource);
    EventProvider measurementInput = ModuleDependencies.getMeasurement(module);
    ProviderFactory25 thirdPartyAltSource = new ProviderFactory25(sharedNetwork, measurementInput, selfValue, 0);
    EventProvider bidsInput = ModuleDependencies.getBids(module);
    EventProvider alternateLoaderSource = module.alternateLoaderSource;
    ProviderFactory26 thirdPartyAltLoader = new ProviderFactory26(collector, bidsInput, alternateLoaderSource, thirdPartyAltSource);
    SignalsHolder rendererTracker = this.sessionTracker;
    ServiceFactory29 thirdPartyRenderer = new ServiceFactory29(thirdPartyLoader, thirdPartyAltLoader, rendererTracker, 0);
    ProviderFactory28 rtbSource = new ProviderFactory28(sharedNetwork, selfValue, 4);
    EventProvider rtbIdentity = ModuleDependencies.getIdentity(module);
    ServiceFactory53 rtbIdentityTask = new ServiceFactory53(identityInfo, rtbIdentity, 1);
    EventProvider rtbBids = ModuleDependencies.getBids(module);
    EventProvider rendererCollector;
    // Combines signalCollector, the bids, the RTB source and the identity pair.
    ProviderFactory16 rtbRenderer = new ProviderFactory16(rendererCollector = collector, rtbBids, rtbSource, rtbIdentityTask, 2);
    ContextProvider2 contextForSdk = ModuleDependencies.getContextProvider(module);
    EventProvider sdkExecutor = ModuleDependencies.getBackgroundExecutor(module);
    this.sdkInfoProvider = EventProvider.create(new ServiceFactory59(contextForSdk, sdkExecutor, this.configProvider, 0));
    BaseFactory baseFactory = module.baseFactory;
    // module.baseFactory is wrapped here and reaches the first-party source as baseLoader.
    ServiceFactory19 baseLoader = new ServiceFactory19(baseFactory, 0);
    EventProvider firstPartyRuntime = ModuleDependencies.getRuntime(module);
    TimeSourceProvider firstPartyTimeSource = ModuleDependencies.getTimeSource(module);
    FactoryHelper factoryHelper = ModuleDependencies.getFactoryHelper(module);
    EventProvider json = ModuleDependencies.getJson(module);
    EventProvider tracking = ModuleDependencies.getTracking(module);
    // Combines nine inputs, among them networkProvider, sdkInfoProvider and requestProvider.
    EventProvider firstPartySource = EventProvider.create(new ServiceFactory60(sharedNetwork, firstPartyRuntime, this.sdkInfoProvider, firstPartyTimeSource, factoryHelper, this.requestProvider, baseLoader, json, tracking));
    TimeSourceProvider firstPartyRendererTime = ModuleDependencies.getTimeSource(module);
    EventProvider firstPartyMeasurement = ModuleDependencies.getMeasurement(module);
    EventProvider firstPartyJson = ModuleDependencies.getJson(module);
    EventProvider firstPartyAnalytics = ModuleDependencies.getAnalytics(module);
    ServiceFactory61 firstPartyRenderer = new ServiceFactory61(sharedNetwork, firstPartyRendererTime, rendererTracker, firstPartyMeasurement, selfValue, firstPartySource, firstPartyJson, this.renderContextProvider, firstPartyAnalytics, 1);
    ObserverFactory hostObserver = new ObserverFactory(1, hostContext);
    ProviderFactory31 scopeSource = new ProviderFactory31(1, scope);
    OptionalValue optionalRequestSpec = ModuleDependencies.getOptionalSpec(module);
    EventProvider rendererLoader;
    EventProvider rendererBanner;
    // optionalRequestSpec comes from the module, not from the constructor's spec argument, which
    // only feeds specTask.
    ServiceFactory62 recursiveRenderer = new ServiceFactory62(optionalRequestSpec, hostObserver, scopeSource, sharedHostSwitch, rendererLoader = loader, rendererBanner = banner);
    // The capacity 4 matches the four putProvider calls, keyed "ThirdPartyRenderer",
    // "RtbRendererRewarded", "FirstPartyRenderer" and "RecursiveRenderer".
    MapProvider.Builder rendererBuilder = MapProvider.builder(4);
    rendererBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
    rendererBuilder.putProvider("RtbRendererRewarded", rtbRenderer);
    rendererBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
    rendererBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
    MapProvider renderers = rendererBuilder.build();
    EventProvider rendererRegistry = EventProvider.create(new ProviderFactory8Binding(2, renderers));
    EventProvider rendererExecutor = ModuleDependencies.getBackgroundExecutor(module);
    EventProvider mediation;
    // Joins the background executor, rendererRegistry, the banner loader and mediationProvider.
    // adPipeline receives it.
    ProviderFactory21 rendererSelector = new ProviderFactory21(rendererExecutor, rendererRegistry, rendererLoader, mediation = this.mediationProvider, 1);
    ContextProvider2 contextForAds = ModuleDependencies.getContextProvider(module);
    EventProvider requests = ModuleDependencies.getRequests(module);
    EventProvider adsExecutor = ModuleDependencies.getBackgroundExecutor(module);
    EventProvider adsCollector;
    // Takes twelve inputs that pull together the collector, loader, native, mediation, renderer
    // registry, banner, config and render-context nodes built above.
    ServiceFactory63 adPipeline = new ServiceFactory63(contextForAds, adsCollector = rendererCollector, rendererLoader, nativeRef, mediation, requests, rendererRegistry, adsExecutor, rendererBanner, this.configProvider, rendererSelector, this.renderContextProvider);
    EventProvider deviceInfoRef;
    ProviderWrapper2 deviceCookie = new ProviderWrapper2(deviceInfoRef = sharedDeviceInfo, 1);
    EventProvider storageRef;
    EventProvider storageSource = EventProvider.create(new ServiceFactory45(storageRef = storageRequests, 1));
    // The arguments (2, 0) match the two first-list adds, deviceCookie and storageSource.
    HexCodec listenerBuilder = ListProvider3.builder(2, 0);
    listenerBuilder.addToFirstList(deviceCookie);
    listenerBuilder.addToFirstList(storageSource);
    ListProvider3 listeners = listenerBuilder.build();
    EventProvider listenerSwitch = EventProvider.create(new SwitchingProvider(0, listeners));
    // An empty OptionalValue passed to adLoaderProvider as noValue.
    OptionalValue noValue = OptionalValue.ofNullable(null);
    ContextProvider2 contextForNetwork = ModuleDependencies.getContextProvider(module);
    ServiceFactory45 networkContext = new ServiceFactory45(contextForNetwork, 3);
    FlagHolder flagHolder = module.flagHolder;
    ServiceFactory29Holder flagWatcher = new ServiceFactory29Holder(5, flagHolder);
    ContextProvider2 contextForFlags = ModuleDependencies.getContextProvider(module);
    ProviderFactory32 flagFactory = module.flagFactory;
    EventProvider flagSource = module.flagSource;
    EventProvider packages = ModuleDependencies.getPackages(module);
    // The module's flag factory and flag source are paired with a watcher over module.flagHolder
    // and the module's packages. networkFlags and networkFlagSource both reuse flagTask.
    ServiceFactory57 flagTask = new ServiceFactory57(contextForFlags, flagFactory, flagWatcher, flagSource, packages);
    ProviderFactory28 networkFlags = new ProviderFactory28(networkContext, flagTask, 3);
    ServiceFactory65 networkSource = new ServiceFactory65(sharedNetwork, 4);
    ServiceFactory50 networkFlagSource = new ServiceFactory50(networkSource, flagTask, 3);
    ContextProvider2 contextForAdapterNetwork = ModuleDependencies.getContextProvider(module);
    EventProvider networkExecutor = ModuleDependencies.getBackgroundExecutor(module);
    ServiceFactory67 networkAdapter = new ServiceFactory67(contextForAdapterNetwork, this.sessionTracker, networkFlagSource, networkExecutor, this.settingsProvider, this.configProvider);
    // A one-entry map keyed "Network" holding networkAdapter; adapterListeners pairs it with the
    // ad listener set.
    LinkedHashMap adapterMap = MapFactory.newLinkedHashMap(1);
    adapterMap.put("Network", networkAdapter);
    LinkedMapWrapper adapters = new LinkedMapWrapper(adapterMap);
    EmptySetSupplierBinding deviceInfoListener = new EmptySetSupplierBinding(0, deviceInfoRef);
    EventProvider storageListener = EventProvider.create(new RequestFactory3(storageRef, 0));
    ContextProvider2 contextForVersion = ModuleDependencies.getContextProvider(module);
    TimeSourceProvider versionTimeSource = ModuleDependencies.getTimeSource(module);
    EventProvider versionClock = ModuleDependencies.getClock(module);
    EventProvider version = ModuleDependencies.getVersion(module);
    EventProvider versionPackages = ModuleDependencies.getPackages(module);
    EventProvider versionInfo = EventProvider.create(new ServiceFactory68(contextForVersion, this.sessionTracker, versionTimeSource, versionClock, version, versionPackages, 0));
    EventProvider versionWatcher = EventProvider.create(new ProviderFactory24(versionInfo, 2));
    EventProvider cacheSource = module.cacheSource;
    EventProvider cacheListener = EventProvider.create(new ServiceFactory45(cacheSource, 0));
    EventProvider renderRequestListener = EventProvider.create(new ServiceFactory22(renderRequest, 2));
    SwitchingFactory adapterListener = new SwitchingFactory(this.adapterProvider, 1);
    MultiSupplier scopeListener = new MultiSupplier(0, scope);
    ViewBinder interstitialListener = new ViewBinder(interstitial, 1);
    ContextProvider2 contextForEnvironment = ModuleDependencies.getContextProvider(module);
    EventProvider environment = ModuleDependencies.getEnvironment(module);
    ServiceFactory35 environmentSource = new ServiceFactory35(1, environment, contextForEnvironment);
    EventProvider environmentListener = EventProvider.create(new ServiceFactory70(environmentSource, 1));
    ContextProvider2 contextForAnalytics = ModuleDependencies.getContextProvider(module);
    EventProvider analyticsInput = ModuleDependencies.getAnalytics(module);
    EventProvider analyticsSource = EventProvider.create(new ServiceFactory42(contextForAnalytics, analyticsInput));
    EventProvider analyticsListener = EventProvider.create(new ServiceFactory71(analyticsSource, 4));
    // The arguments (8, 2) match the adds below. Worked through: the second list holds
    // adapterListener and scopeListener, and the first list holds the other eight listeners.
    HexCodec adListenerBuilder = ListProvider3.builder(8, 2);
    adListenerBuilder.addToFirstList(deviceInfoListener);
    adListenerBuilder.addToFirstList(storageListener);
    adListenerBuilder.addToFirstList(versionWatcher);
    adListenerBuilder.addToFirstList(cacheListener);
    adListenerBuilder.addToFirstList(renderRequestListener);
    adListenerBuilder.addToSecondList(adapterListener);
    adListenerBuilder.addToSecondList(scopeListener);
    adListenerBuilder.addToFirstList(interstitialListener);
    adListenerBuilder.addToFirstList(environmentListener);
    adListenerBuilder.addToFirstList(analyticsListener);
    ListProvider3 adListeners = adListenerBuilder.build();
    ServiceFactory72 adListenerSet = new ServiceFactory72(adListeners, 0);
    ServiceFactory47 adapterListeners = new ServiceFactory47(adapters, adListenerSet, 1);
    // Assigned after every input it takes, bidderFactory, sessionTracker, the collector, both
    // handler maps, adPipeline, listenerSwitch, noValue, networkFlags, requestTask,
    // adapterListeners and the banner provider, so it must stay below all of them.
    this.adLoaderProvider = EventProvider.create(new ServiceFactory73(this.bidderFactory, this.sessionTracker, adsCollector, allHandlers, adPipeline, listenerSwitch, noValue, networkFlags, sharedRequestTask, adapterListeners, rendererBanner));
    // From here on, adapter names adapterProvider for the helper fields that wrap it.
    EventProvider adapter = this.adapterProvider;
    this.loadHelper = new ServiceFactory19(adapter, 1);
    this.lifecycleHelper = new ProviderFactory2(2);
    this.timeoutHelper = new NavigationFactory(deviceInfoRef, 1);
    this.pingHelper = new ViewBinder(adapter, 0);
    this.uiHelper = new ValueWrapperBinding(4, scope);
    EventProvider scopeSourceProvider = EventProvider.create(BitOps.SCOPE);
    // Wraps a provider built from BitOps.SCOPE, not the scope argument.
    this.dialogHelper = new ScopeHolder(scopeSourceProvider, 6);
    this.packageHelper = new PermissionChecker(hostContext);
    this.logHelper = new CookieManager2(deviceInfoRef, 0);
    EventProvider storageInput;
    this.screenshotProvider = EventProvider.create(new ProviderWrapper4(storageInput = storageRequests, 3));
    this.pixelHelper = new RequestFactory3(adapter, 1);
    this.imageHelper = new ConsentFactory(4, scope);
    this.bundleHelper = new ObserverFactory(3, scope);
    this.threadFactory = new ServiceFactory31(deviceInfoRef, 0);
    this.viewProvider = EventProvider.create(new ServiceFactory24(storageInput, 1));
    this.dispatchHelper = new ConfigFactory(adapter, 3);
    this.flagHelper = new ComponentHolder(1, scope);
    this.gateHelper = new SettingsHolder();
    this.timingHelper = new StateFactory(1);
    this.cookieHelper = new ClockFactory(1, scope);
    this.contextProvider = EventProvider.create(new SwitchingFactory(deviceInfoRef, 0));
    this.audioProvider = EventProvider.create(new ProviderWrapper4(networkInfo, 2));
    this.videoProvider = EventProvider.create(new ConfigFactory(storageInput, 2));
    this.deviceProvider = EventProvider.create(new ServiceFactory49(renderRequest, 0));
    // The only place the constructor's miscUtil argument is read.
    this.storageHelper = new ProviderWrapper3(miscUtil, adapter);
    this.jsonHelper = new IndexedSupplier(3, scope);
    this.threadHelper = new StateFactory(scope);
    this.locationProvider = EventProvider.create(new ServiceFactory9Binding(analyticsSource, 0));
    this.cacheProvider = EventProvider.create(new ServiceFactory45(adapterRunner, 4));
    ServiceFactory45 adapterEncoder = new ServiceFactory45(adapter, 2);
    ProviderFactory34 scopeEncoder = new ProviderFactory34(2, scope);
    // The arguments (0, 2) match the two second-list adds, adapterEncoder and scopeEncoder.
    HexCodec encoderBuilder = ListProvider3.builder(0, 2);
    encoderBuilder.addToSecondList(adapterEncoder);
    encoderBuilder.addToSecondList(scopeEncoder);
    ListProvider3 encoderItems = encoderBuilder.build();
    this.encoderProvider = EventProvider.create(new SwitchingHelper(3, encoderItems));
    this.fileHelper = new SwitchingProvider(1, scope);
    this.networkHelper = new SwitchingProvider2();
    this.keyHelper = new ProducerSupplier(4, scope);
    ProviderFactory8Binding scopeStore = new ProviderFactory8Binding(5, scope);
    // The arguments (0, 1) match the single second-list add of scopeStore.
    HexCodec storeBuilder = ListProvider3.builder(0, 1);
    storeBuilder.addToSecondList(scopeStore);
    ListProvider3 storeItems = storeBuilder.build();
    this.storeProvider = EventProvider.create(new ProviderFactory8Binding(4, storeItems));
    this.resetHelper = new ProviderFactory2(3);
    this.syncHelper = new SimpleHolder(2);
    // Indices 0 through 11 are each given to one EmptyBinding, in the order the fields are
    // declared.
    this.adSettingsEntryFirst = new EmptyBinding(0);
    this.adSettingsEntrySecond = new EmptyBinding(1);
    this.deviceInfoEntryFirst = new EmptyBinding(2);
    this.deviceInfoEntrySecond = new EmptyBinding(3);
    this.deviceInfoEntryThird = new EmptyBinding(4);
    this.deviceInfoEntryFourth = new EmptyBinding(5);
    this.deviceInfoEntryFifth = new EmptyBinding(6);
    this.mediaEntryFirst = new EmptyBinding(7);
    this.mediaEntrySecond = new EmptyBinding(8);
    this.webViewEntryFirst = new EmptyBinding(9);
    this.webViewEntrySecond = new EmptyBinding(10);
    this.reporter = new EmptyBinding(11);
    this.adRequestCollection = new EmptySetSupplier();
    this.adSettingsCollectionFirst = new EmptySetSupplier();
    this.adSettingsCollectionSecond = new EmptySetSupplier();
    this.configCollection = new EmptySetSupplier();
    this.deviceInfoCollectionFirst = new EmptySetSupplier();
    this.deviceInfoCollectionSecond = new EmptySetSupplier();
    this.deviceInfoCollectionThird = new EmptySetSupplier();
    this.deviceInfoCollectionFourth = new EmptySetSupplier();
    this.mediaCollectionFirst = new EmptySetSupplier();
    this.mediaCollectionSecond = new EmptySetSupplier();
    this.networkInfoCollection = new EmptySetSupplier();
    this.spareCollection = new EmptySetSupplier();
    this.resultCollection = new EmptySetSupplier();
    this.scheduledCollection = new EmptySetSupplier();
    this.sdkConfigCollection = new EmptySetSupplier();
    this.sessionCollection = new EmptySetSupplier();
    this.settingsCollectionFirst = new EmptySetSupplier();
    this.settingsCollectionSecond = new EmptySetSupplier();
    this.webViewCollectionFirst = new EmptySetSupplier();
    this.webViewCollectionSecond = new EmptySetSupplier();
    this.wrappingCollection = new EmptySetSupplier();
  }

  /**
   * Reads the componentHolder field of the scope passed to the constructor at call time.
   */
  @Override
  public final BaseComponentHolder getComponentHolder() {
    return scope.componentHolder;
  }

  @Override
  public final EventLogger getEventLogger() {
    // The cast throws ClassCastException if configProvider's value is not an EventLogger.
    return (EventLogger) configProvider.get();
  }

  /**
   * Returns adLoaderProvider's value, cast to RendererHost.
   */
  @Override
  public final RendererHost getRendererHost() {
    return (RendererHost) adLoaderProvider.get();
  }

  @Override
  public final AdRequestOptions getRequestOptions() {
    // Read from hostContext at each call, not cached at construction.
    AdRequestOptions options = hostContext.requestOptions;
    // DependencyProvider2.requireProvided checks the options before they are returned.
    DependencyProvider2.requireProvided(options);
    return options;
  }

  /**
   * Returns nativeProvider's value, cast to ObserverCollection.
   */
  @Override
  public final ObserverCollection getObserverCollection() {
    return (ObserverCollection) nativeProvider.get();
  }

  @Override
  public final AdComponent2 createAdComponent(RequestContext requestContext, RequestParams params) {
    // Builds a new AdComponent2 on each call. Every one shares appModule and this component
    // through owner, while requestContext and params are specific to that call.
    return new AdComponent2(appModule, owner, requestContext, params);
  }
}
