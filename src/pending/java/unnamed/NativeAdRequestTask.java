/*
 * Builds the provider graph for one native ad request from four inputs: module dependencies, the
 * ad component, the request context and the service components. It then draws the renderer and
 * status notifier from that graph. The constructor only creates and links providers and calls get
 * on none of them. A provider that several consumers need, such as successProvider,
 * serviceProvider, componentProvider or the media service provider, is created once and passed to
 * each consumer. buildRequest reads request state and provider values and delegates the ordered
 * start-up set to buildStartableTask; createNotifier returns the status provider's value.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/** Wires together the providers that serve a single ad request. */
public final class NativeAdRequestTask extends BaseRequestTask {
  public final ModuleDependencies modules;
  public final AdRequestComponent adComponent;
  public final ServiceComponents serviceComponents;
  public final RequestContext requestContext;
  /**
   * componentConsumerProvider, componentTaskProvider, componentSetBacked and resultProvider all
   * wrap this same instance.
   */
  public final CachedProvider componentProvider;
  public final CachedProvider listProvider;
  /**
   * Built from SuccessResult.FACTORY with no request inputs. It is then paired with
   * executorProvider in eight wrappers spread over the source, event, status, config, query,
   * observer, holder and second-stage groups, and is also handed to requestAssembler and read by
   * buildRequest.
   */
  public final CachedProvider successProvider;
  /**
   * Wrapped six times (serviceSwitch, serviceEntry, serviceLogger, outputEntry, serviceEvents,
   * serviceObserver) and read directly by buildStartableTask for its service listener.
   */
  public final CachedProvider serviceProvider;
  public final CachedProvider sourceProvider;
  public final CachedProvider eventProvider;
  /**
   * Within this class it feeds only storeProvider, so it has to be built before it.
   */
  public final CachedProvider sessionProvider;
  public final CachedProvider storeProvider;
  public final CachedProvider statusProvider;
  public final CachedProvider outputProvider;
  public final CachedProvider playbackProvider;
  public final CachedProvider queryProvider;
  /**
   * Read by buildStartableTask and wrapped by requestEvents and requestEntry. It depends on
   * statusProvider and the observer provider, so both come first.
   */
  public final CachedProvider requestProvider;
  public final CachedProvider viewProvider;
  public final CachedProvider configHolderProvider;
  public final CachedProvider fallbackProvider;
  public final CachedProvider navigationProvider;
  public final CachedProvider secondStageProvider;
  /**
   * Created empty and bound near the end of the constructor; LoaderFactory receives it before the
   * binding.
   */
  public final SwitchingProvider2 requestDelegate;
  public final CachedProvider dispatchProvider;
  public final CachedProvider resultProvider;

  public NativeAdRequestTask(
      ModuleDependencies modules,
      AdRequestComponent adComponent,
      RequestContext requestContext,
      ServiceComponents serviceComponents) {
    super(12);
    this.modules = modules;
    this.adComponent = adComponent;
    this.serviceComponents = serviceComponents;
    this.requestContext = requestContext;
    // This single ClockHolder2 over requestContext is handed to most request-level factories
    // below, among them the services, producer, pipeline, service, layout, media, session, store,
    // request and dispatch factories, so they all see one request context.
    ClockHolder2 serviceSupplier = new ClockHolder2(2, requestContext);
    CachedProvider contextProvider = adComponent.contextProvider;
    // Built from the ad component's context provider, the same one buildRequest and
    // buildStartableTask read the Context from; transformProvider and viewProvider both wrap this
    // one.
    CachedProvider servicesProvider =
        CachedProvider.of(new ServiceSupplier4(contextProvider, serviceSupplier));
    CachedProvider transformProvider =
        CachedProvider.of(new TransformFactory(servicesProvider, 2));
    CachedProvider flagProvider =
        CachedProvider.of(new FlagProvider(modules.flagsProvider, 1));
    CachedProvider producerProvider =
        CachedProvider.of(new ProducerSupplier(1, serviceSupplier));
    ConfigBinding configBinding = modules.configBinding;
    ClockBinding clockBinding = SharedBindings.clockBinding;
    // Providers are built bottom-up, because a constructor argument must already exist:
    // configProvider therefore precedes the handler and flag-service providers that take it. The
    // one dependency that has to point back up the chain is requestDelegate, bound further down.
    CachedProvider configProvider =
        CachedProvider.of(new ConfigFactory(configBinding, producerProvider, clockBinding, 0));
    HandlerBinding handlerBinding = modules.handlerBinding;
    CachedProvider handlerProvider =
        CachedProvider.of(new ServiceFactory18(handlerBinding, configProvider, 0));
    CachedProvider flagServiceProvider =
        CachedProvider.of(new ServiceFactory(configProvider, flagProvider, 1));
    CachedProvider executorProvider = modules.executorProvider;
    this.componentProvider =
        CachedProvider.of(
            new ComponentFactory(
                flagProvider,
                handlerProvider,
                executorProvider,
                flagServiceProvider,
                modules.stateProvider));
    CachedProvider componentConsumerProvider =
        CachedProvider.of(
            new ComponentConsumerFactory(this.componentProvider, producerProvider, 1));
    ComponentHolder componentHolder = new ComponentHolder(0, serviceComponents);
    ProviderFactory4 holderFactory = new ProviderFactory4(6, componentHolder);
    ListFactory holderListFactory = new ListFactory(6, holderFactory);
    // Listener group: entries and sets go into separate lists that are handed together to
    // ListProvider3. Each list's initial capacity equals the number of adds it receives (2 and 3
    // here), and every other group follows the same pattern. Adds to the two lists are
    // interleaved, but the order within each list is what ListProvider3 receives.
    List listenerEntries = new ArrayList<>(2);
    List listenerSets = new ArrayList<>(3);
    listenerSets.add(adComponent.primaryListenerSets);
    listenerSets.add(adComponent.secondaryListenerSets);
    listenerEntries.add(transformProvider);
    listenerSets.add(componentConsumerProvider);
    listenerEntries.add(holderListFactory);
    ListProvider3 listenerSet = new ListProvider3(listenerEntries, listenerSets);
    this.listProvider = CachedProvider.of(new ListProviderFactory(1, listenerSet));
    // Created before the source group, because successEntryProvider, one of that group's entries,
    // wraps it.
    this.successProvider = CachedProvider.of(SuccessResult.FACTORY);
    CachedProvider successEntryProvider =
        CachedProvider.of(new ProviderFactory3(this.successProvider, executorProvider, 0));
    ComponentHolder contextSwitch = new ComponentHolder(3, requestContext);
    ConsentFactory consentFactory = new ConsentFactory(3, requestContext);
    CachedProvider handlerListProvider =
        CachedProvider.of(new ListFactory(8, handlerBinding));
    CachedProvider defaultProvider = CachedProvider.of(DefaultValue.FACTORY);
    CachedProvider clockProvider = modules.clockProvider;
    // trackingServiceProvider feeds both the request pipeline and resultProvider, so both reach
    // one instance; defaultProvider is likewise shared with resultProvider.
    CachedProvider trackingServiceProvider =
        CachedProvider.of(
            new ServiceFactory8(
                handlerBinding,
                modules.trackerBinding,
                handlerListProvider,
                defaultProvider,
                modules.trackerProvider,
                clockProvider));
    CachedProvider pipelineProvider =
        CachedProvider.of(
            new RequestPipelineFactory(
                modules.sessionStoreProvider,
                modules.requestQueueProvider,
                serviceSupplier,
                consentFactory,
                trackingServiceProvider,
                adComponent.requestOptionsProvider));
    // consentFactory wraps the request context and this one wraps the service components. Both
    // reach serviceProvider: this one directly, the other through pipelineProvider.
    ConsentFactory serviceConsentFactory = new ConsentFactory(1, serviceComponents);
    this.serviceProvider =
        CachedProvider.of(
            new ServiceProvider5(
                handlerBinding,
                executorProvider,
                clockProvider,
                contextSwitch,
                serviceSupplier,
                adComponent.adLoaderProvider,
                pipelineProvider,
                serviceConsentFactory,
                componentHolder,
                modules.cacheProvider,
                adComponent.adUnitProvider,
                adComponent.requestOptionsProvider,
                adComponent.sessionBinding));
    ProviderSwitch serviceSwitch = new ProviderSwitch(this.serviceProvider, 0);
    CachedProvider layoutProvider =
        CachedProvider.of(new LayoutFactory(0, serviceSupplier, modules.layoutConfig));
    CollectionProviderFactory layoutCollection = new CollectionProviderFactory(layoutProvider, 4);
    // Source group: four entries (the ad component's source entry, the success wrapper, the
    // service switch and the layout collection) and the component's two source sets.
    List sourceEntries = new ArrayList<>(4);
    List sourceSets = new ArrayList<>(2);
    sourceEntries.add(adComponent.sourceEntry);
    sourceSets.add(adComponent.primarySourceSets);
    sourceSets.add(adComponent.secondarySourceSets);
    sourceEntries.add(successEntryProvider);
    sourceEntries.add(serviceSwitch);
    sourceEntries.add(layoutCollection);
    ListProvider3 sourceSet = new ListProvider3(sourceEntries, sourceSets);
    this.sourceProvider = CachedProvider.of(new SourceSupplier(1, sourceSet));
    CachedProvider timeoutProvider = modules.timeoutProvider;
    // Shared by cookieProvider, mediaEntryProvider, navigationEntry and mediaCollectionProvider,
    // so the event, status, navigation and second-stage groups all reach this one instance.
    CachedProvider mediaServiceProvider =
        CachedProvider.of(
            new ServiceFactory2(
                handlerBinding,
                modules.mediaProvider,
                timeoutProvider,
                contextSwitch,
                serviceSupplier,
                modules.loggerProvider,
                clockBinding));
    CachedProvider cookieProvider = CachedProvider.of(new CookieManager2(mediaServiceProvider, 1));
    CachedProvider successServiceProvider =
        CachedProvider.of(new ServiceFactory7(this.successProvider, executorProvider, 2));
    ServiceRegistry serviceRegistry = adComponent.serviceRegistry;
    CachedProvider storageEntryProvider =
        CachedProvider.of(new NoFactory(modules.storageProvider, serviceRegistry, 1));
    CachedProvider storageThreadProvider =
        CachedProvider.of(new ThreadFactory2(storageEntryProvider, 1));
    ProviderFactory13 serviceEntry = new ProviderFactory13(this.serviceProvider, 1);
    // Event group: five entries and three sets. storageThreadProvider, which chains the module
    // storage provider and the service registry through NoFactory, goes among the sets rather than
    // the entries.
    List eventEntries = new ArrayList<>(5);
    List eventSets = new ArrayList<>(3);
    eventEntries.add(adComponent.primaryEventEntry);
    eventEntries.add(adComponent.secondaryEventEntry);
    eventSets.add(adComponent.primaryEventSets);
    eventSets.add(adComponent.secondaryEventSets);
    eventEntries.add(cookieProvider);
    eventEntries.add(successServiceProvider);
    eventSets.add(storageThreadProvider);
    eventEntries.add(serviceEntry);
    ListProvider3 eventSet = new ListProvider3(eventEntries, eventSets);
    this.eventProvider = CachedProvider.of(new ListProviderFactory2(eventSet, 0));
    // storeProvider takes this as its last argument; storeProvider is then read by storeLogger,
    // storeObserver and buildStartableTask.
    this.sessionProvider =
        CachedProvider.of(
            new SessionFactory(
                handlerBinding, configBinding, serviceSupplier, componentHolder, timeoutProvider));
    this.storeProvider =
        CachedProvider.of(
            new StoreFactory(
                handlerBinding,
                componentHolder,
                serviceSupplier,
                configBinding,
                this.sessionProvider));
    LoggerFactory storeLogger = new LoggerFactory(this.storeProvider, 0);
    ComponentSupplierFactory componentSupplier =
        new ComponentSupplierFactory(componentHolder, timeoutProvider, serviceSupplier, 0);
    ProviderFactory4 componentEntry = new ProviderFactory4(1, componentSupplier);
    CachedProvider mediaEntryProvider =
        CachedProvider.of(new ProviderFactory7(mediaServiceProvider, 0));
    CachedProvider successSwitchProvider =
        CachedProvider.of(new SwitchSupplier2(this.successProvider, executorProvider));
    CachedProvider successConfigProvider =
        CachedProvider.of(new ServiceFactory(this.successProvider, executorProvider, 2));
    // Config group with one entry and one set. The setBackedProvider built from it is used twice:
    // by configEntry in the status group and by setBackedEntry in the observer group.
    List configEntries = new ArrayList<>(1);
    List configSets = new ArrayList<>(1);
    configSets.add(adComponent.configSets);
    configEntries.add(successConfigProvider);
    ListProvider3 configSet = new ListProvider3(configEntries, configSets);
    CachedProvider setBackedProvider =
        CachedProvider.of(new SetBackedFactory(configSet, serviceSupplier, 1));
    ConfigProvider configEntry = new ConfigProvider(setBackedProvider, 1);
    LoggerFactory serviceLogger = new LoggerFactory(this.serviceProvider, 1);
    CachedProvider componentTaskProvider =
        CachedProvider.of(new ProviderTask(this.componentProvider, producerProvider, 0));
    // Status group: eight entries and three sets. The statusProvider built from it is what
    // createNotifier returns and what requestProvider depends on.
    List statusEntries = new ArrayList<>(8);
    List statusSets = new ArrayList<>(3);
    statusEntries.add(adComponent.primaryStatusEntry);
    statusEntries.add(adComponent.secondaryStatusEntry);
    statusSets.add(adComponent.primaryStatusSets);
    statusSets.add(adComponent.secondaryStatusSets);
    statusEntries.add(storeLogger);
    statusEntries.add(componentEntry);
    statusEntries.add(mediaEntryProvider);
    statusEntries.add(successSwitchProvider);
    statusEntries.add(configEntry);
    statusEntries.add(serviceLogger);
    statusSets.add(componentTaskProvider);
    ListProvider3 statusSet = new ListProvider3(statusEntries, statusSets);
    this.statusProvider = CachedProvider.of(new LoggerFactory2(2, statusSet));
    ProviderAdapter outputEntry = new ProviderAdapter(this.serviceProvider, 2);
    // Output group: the service adapter plus the component's output sets. outputProvider goes to
    // requestAssembler and is read by buildRequest.
    List outputEntries = new ArrayList<>(1);
    List outputSets = new ArrayList<>(1);
    outputSets.add(adComponent.outputSets);
    outputEntries.add(outputEntry);
    ListProvider3 outputSet = new ListProvider3(outputEntries, outputSets);
    this.outputProvider = CachedProvider.of(new DelegatingSupplier(2, outputSet));
    CachedProvider sessionServiceProvider =
        CachedProvider.of(new ServiceFactory11(serviceSupplier, modules.sessionStoreProvider, 2));
    CollectionProviderFactory sessionEntry =
        new CollectionProviderFactory(sessionServiceProvider, 2);
    // The playbackProvider built from this group is passed to LoaderFactory and read by
    // buildRequest.
    List playbackEntries = new ArrayList<>(1);
    List playbackSets = new ArrayList<>(1);
    playbackSets.add(adComponent.playbackSets);
    playbackEntries.add(sessionEntry);
    ListProvider3 playbackSet = new ListProvider3(playbackEntries, playbackSets);
    this.playbackProvider = CachedProvider.of(new SetProviderWrapper(playbackSet, 1));
    CachedProvider querySetProvider =
        CachedProvider.of(new SetProviderFactory(this.successProvider, executorProvider, 0));
    // The queryProvider built from this group reaches resultProvider.
    List queryEntries = new ArrayList<>(1);
    List querySets = new ArrayList<>(1);
    querySets.add(adComponent.querySets);
    queryEntries.add(querySetProvider);
    ListProvider3 querySet = new ListProvider3(queryEntries, querySets);
    this.queryProvider = CachedProvider.of(new SetWrapperFactory(querySet, 3));
    CachedProvider cachedSetProvider =
        CachedProvider.of(new CachedSetFactory(this.successProvider, executorProvider, 0));
    CollectionProviderFactory setBackedEntry = new CollectionProviderFactory(setBackedProvider, 1);
    // Observer group: the cached set wrapper and the setBackedProvider collection, plus the
    // component's observer sets. The observerProvider built from it is used only by
    // requestProvider.
    List observerEntries = new ArrayList<>(2);
    List observerSets = new ArrayList<>(1);
    observerSets.add(adComponent.observerSets);
    observerEntries.add(cachedSetProvider);
    observerEntries.add(setBackedEntry);
    ListProvider3 observerSet = new ListProvider3(observerEntries, observerSets);
    CachedProvider observerProvider = CachedProvider.of(new ObserverFactory(2, observerSet));
    this.requestProvider =
        CachedProvider.of(
            new RequestProviderFactory(serviceSupplier, this.statusProvider, observerProvider, 0));
    // viewProvider is both an entry of the component group and a value that buildStartableTask
    // adds directly.
    this.viewProvider = CachedProvider.of(new ViewProviderFactory(servicesProvider, 0));
    CachedProvider sourceServiceProvider =
        CachedProvider.of(new ServiceSupplier(this.sourceProvider, 0));
    ObserverProvider sourceObserver = new ObserverProvider(sourceServiceProvider, 2);
    CachedProvider successProviderEntry =
        CachedProvider.of(new ProviderFactory5(this.successProvider, executorProvider, 0));
    // The configHolderProvider built from this holder group is one of resultProvider's inputs.
    List holderEntries = new ArrayList<>(2);
    List holderSets = new ArrayList<>(1);
    holderSets.add(adComponent.providerSets);
    holderEntries.add(sourceObserver);
    holderEntries.add(successProviderEntry);
    ListProvider3 holderSet = new ListProvider3(holderEntries, holderSets);
    this.configHolderProvider = CachedProvider.of(new ProviderConfigHolder(2, holderSet));
    // The fallback group has no entries of its own, only the component's fallback sets; nothing is
    // ever added to this immutable empty list.
    List fallbackEntries = Collections.EMPTY_LIST;
    List fallbackSets = new ArrayList<>(1);
    fallbackSets.add(adComponent.fallbackSets);
    ListProvider3 fallbackSet = new ListProvider3(fallbackEntries, fallbackSets);
    this.fallbackProvider = CachedProvider.of(new EmptyProviderFactory(fallbackSet));
    CachedProvider navigationEntry =
        CachedProvider.of(new NavigationFactory(mediaServiceProvider, 2));
    List navigationEntries = new ArrayList<>(1);
    // Navigation, like the media list below, has no set contributions.
    List navigationSets = Collections.EMPTY_LIST;
    navigationEntries.add(navigationEntry);
    ListProvider3 navigationSet = new ListProvider3(navigationEntries, navigationSets);
    this.navigationProvider = CachedProvider.of(new SetWrapperFactory(navigationSet, 2));
    CachedProvider composedProvider =
        CachedProvider.of(new ComposedSupplier(this.successProvider, executorProvider, 0));
    EventProviderFactory serviceEvents = new EventProviderFactory(this.serviceProvider, 2);
    List secondStageEntries = new ArrayList<>(2);
    List secondStageSets = new ArrayList<>(1);
    secondStageSets.add(adComponent.secondStageSets);
    secondStageEntries.add(composedProvider);
    secondStageEntries.add(serviceEvents);
    ListProvider3 secondStageSet = new ListProvider3(secondStageEntries, secondStageSets);
    // secondStageFactory itself is not passed through CachedProvider.of; SecondFactory combines it
    // with the media list and the module clock.
    SetWrapperFactory secondStageFactory = new SetWrapperFactory(secondStageSet, 0);
    CachedProvider mediaCollectionProvider =
        CachedProvider.of(new CollectionProviderFactory(mediaServiceProvider, 3));
    List mediaEntries = new ArrayList<>(1);
    List mediaSets = Collections.EMPTY_LIST;
    mediaEntries.add(mediaCollectionProvider);
    ListProvider3 mediaSet = new ListProvider3(mediaEntries, mediaSets);
    this.secondStageProvider =
        CachedProvider.of(
            new SecondFactory(secondStageFactory, mediaSet, modules.clockProvider, 1));
    // requestEvents and storeObserver each pair serviceComponents with a field provider. Together
    // with requestSetup and serviceObserver they are the component group's own contributions.
    EventProviderFactory requestEvents =
        new EventProviderFactory(serviceComponents, this.requestProvider);
    ObserverProvider storeObserver = new ObserverProvider(serviceComponents, this.storeProvider);
    RequestSetupFactory requestSetup =
        new RequestSetupFactory(
            serviceComponents, contextProvider, configBinding, serviceSupplier, serviceRegistry);
    ObserverProvider serviceObserver = new ObserverProvider(this.serviceProvider, 1);
    // Component group: nine entries and five sets. The five listener entries here are the same ad
    // component providers that buildStartableTask reads directly.
    List componentEntries = new ArrayList<>(9);
    List componentSets = new ArrayList<>(5);
    componentEntries.add(adComponent.firstListenerEntry);
    componentSets.add(adComponent.listenerEntrySets);
    componentEntries.add(adComponent.secondListenerEntry);
    componentEntries.add(adComponent.thirdListenerEntry);
    componentSets.add(adComponent.firstComponentSets);
    componentSets.add(adComponent.secondComponentSets);
    componentSets.add(adComponent.thirdComponentSets);
    componentEntries.add(adComponent.fourthListenerEntry);
    componentEntries.add(adComponent.fifthListenerEntry);
    componentSets.add(requestEvents);
    componentEntries.add(storeObserver);
    componentEntries.add(requestSetup);
    componentEntries.add(this.viewProvider);
    componentEntries.add(serviceObserver);
    ListProvider3 componentSet = new ListProvider3(componentEntries, componentSets);
    ComponentSetFactory componentSetFactory =
        new ComponentSetFactory(serviceComponents, componentSet, 0);
    ProducerSupplier requestProducer = new ProducerSupplier(3, requestContext);
    RequestInfoFactory requestInfoFactory =
        new RequestInfoFactory(
            serviceSupplier,
            requestProducer,
            adComponent.sessionStateProvider,
            consentFactory,
            adComponent.sessionIdProvider);
    List infoEntries = new ArrayList<>(1);
    List infoSets = new ArrayList<>(1);
    infoSets.add(adComponent.infoSets);
    infoEntries.add(adComponent.infoEntry);
    ListProvider3 infoSet = new ListProvider3(infoEntries, infoSets);
    SetWrapperFactory infoFactory = new SetWrapperFactory(infoSet, 1);
    // Gathers the listener, component-set, request-info, success, info and output pieces; within
    // this class only loaderFactory uses it.
    RequestAssembler requestAssembler =
        new RequestAssembler(
            contextSwitch,
            serviceSupplier,
            this.listProvider,
            componentSetFactory,
            adComponent.options,
            requestInfoFactory,
            this.successProvider,
            infoFactory,
            this.outputProvider);
    SwitchFactory componentSwitch = new SwitchFactory(1, serviceComponents);
    ServiceSwitchFactory componentServiceSwitch = new ServiceSwitchFactory(1, serviceComponents);
    // requestDelegate must exist before loaderFactory so it can be passed in. It can only be bound
    // once loaderComponent exists, though, and loaderComponent is built through loaderLogger from
    // loaderFactory itself. Creating the delegate empty closes that loop.
    this.requestDelegate = new SwitchingProvider2();
    LoaderFactory loaderFactory =
        new LoaderFactory(
            requestAssembler,
            contextProvider,
            componentSwitch,
            serviceConsentFactory,
            componentHolder,
            componentServiceSwitch,
            adComponent.eventBinding,
            this.playbackProvider,
            this.requestDelegate,
            executorProvider);
    LoggerFactory2 loaderLogger = new LoggerFactory2(0, loaderFactory);
    ComponentFactory loaderComponent =
        new ComponentFactory(
            contextProvider,
            adComponent.providerBinding,
            serviceRegistry,
            loaderLogger,
            timeoutProvider);
    // The request delegate may only be bound once.
    if (this.requestDelegate.delegate != null) {
      // Should Checks.fail return, throw null still aborts construction with a
      // NullPointerException, so the delegate is never bound twice.
      Checks.fail();
      throw null;
    }
    // From here on requestDelegate resolves through loaderComponent. Nothing above calls get on
    // it, so nothing sees it unbound during construction.
    this.requestDelegate.delegate = loaderComponent;
    ProviderAdapter requestEntry = new ProviderAdapter(this.requestProvider, 1);
    NoFactory handlerStorage = new NoFactory(handlerBinding, serviceRegistry, 0);
    CachedProvider handlerStorageProvider = CachedProvider.of(new SwitchFactory(2, handlerStorage));
    NavigationFactory storageNavigation = new NavigationFactory(handlerStorageProvider, 0);
    LayoutFactory executorLayout = new LayoutFactory(1, componentHolder, executorProvider);
    ListFactory executorLayoutList = new ListFactory(1, executorLayout);
    CachedProvider componentSetBacked =
        CachedProvider.of(new SetBackedFactory(this.componentProvider, producerProvider, 0));
    // Dispatch group: one entry (storage navigation) and four sets: the ad component's dispatch
    // sets, the request provider adapter, the executor layout list and the component set-backed
    // provider. The dispatchProvider built from it goes to resultProvider.
    List dispatchEntries = new ArrayList<>(1);
    List dispatchSets = new ArrayList<>(4);
    dispatchSets.add(adComponent.dispatchSets);
    dispatchSets.add(requestEntry);
    dispatchEntries.add(storageNavigation);
    dispatchSets.add(executorLayoutList);
    dispatchSets.add(componentSetBacked);
    ListProvider3 dispatchSet = new ListProvider3(dispatchEntries, dispatchSets);
    this.dispatchProvider =
        CachedProvider.of(
            new EventDispatchFactory(contextProvider, dispatchSet, serviceSupplier, 0));
    // Feeds contextComponentProvider and is also passed to resultProvider on its own.
    CachedProvider contextServiceProvider =
        CachedProvider.of(
            new ServiceProviderFactory(contextProvider, configBinding, serviceSupplier, 2));
    CachedProvider contextComponentProvider =
        CachedProvider.of(new ProviderFactory14(contextProvider, contextServiceProvider));
    // This SwitchingProvider2 is built with the ad component's layout binding through its
    // two-argument constructor, unlike requestDelegate, which is bound after construction.
    SwitchingProvider2 layoutDelegate = new SwitchingProvider2(adComponent.layoutBinding, 1);
    List wrappedEntries = new ArrayList<>(1);
    List wrappedSets = new ArrayList<>(1);
    wrappedSets.add(adComponent.wrappedSets);
    wrappedEntries.add(layoutDelegate);
    ListProvider3 wrappedSet = new ListProvider3(wrappedEntries, wrappedSets);
    CachedProvider wrappedProvider = CachedProvider.of(new SetWrappingProvider(wrappedSet, 0));
    // Built last because it takes eighteen providers from above, among them the event, source,
    // config-holder, dispatch, component, query and tracking providers.
    this.resultProvider =
        CachedProvider.of(
            new ProviderFactory(
                this.eventProvider,
                this.sourceProvider,
                adComponent.requestStateProvider,
                this.configHolderProvider,
                adComponent.pendingQueryProvider,
                executorProvider,
                this.dispatchProvider,
                this.componentProvider,
                contextComponentProvider,
                contextServiceProvider,
                modules.cacheProvider,
                wrappedProvider,
                modules.loggerProvider,
                modules.sessionStoreProvider,
                timeoutProvider,
                this.queryProvider,
                trackingServiceProvider,
                defaultProvider));
  }

  /**
   * Assembles a NativeAdRenderer from request state and the constructor's providers. The request
   * context must already hold requestInfo and requestConfig, and the service components their view
   * binder and ad view; each of these is checked non-null. Each call builds a new startable task,
   * descriptor and listener group, while provider values come from the shared graph.
   */
  @Override
  public final NativeAdRenderer buildRequest() {
    RequestContext requestContext = this.requestContext;
    RequestInfo requestInfo = (RequestInfo) requestContext.requestInfo;
    NullChecks.checkNotNull(requestInfo);
    RequestConfig requestConfig = (RequestConfig) requestContext.requestConfig;
    NullChecks.checkNotNull(requestConfig);
    ListenerRegistry listenerRegistry = (ListenerRegistry) listProvider.get();
    // Built before the descriptor and dispatcher, so the dispatcher receives the full ordered
    // start-up set.
    StartableTask startableTask = buildStartableTask();
    AdRequestComponent adComponent = this.adComponent;
    AdSettings adSettings = adComponent.settings.adSettings;
    NullChecks.checkNotNull(requestConfig);
    String requestId = (String) requestContext.requestId;
    SessionState sessionState = (SessionState) adComponent.sessionStateProvider.get();
    RequestParams requestParams = requestContext.createParams();
    String sessionId = (String) adComponent.sessionIdProvider.get();
    // Config and id come from the request context, session state and session id from the ad
    // component's providers, and the params are created fresh from the context.
    RequestDescriptor requestDescriptor =
        new RequestDescriptor(requestConfig, requestId, sessionState, requestParams, sessionId);
    SuccessTracker successTracker = (SuccessTracker) successProvider.get();
    // The listener group holds the component's extra listeners, followed by the event sink wrapped
    // with the default executor.
    ImmutableSetBuilder builder = FrozenSet.builder(2);
    builder.addAll(adComponent.settings.extraListeners);
    EventSink eventSink = (EventSink) adComponent.eventSinkProvider.get();
    Executor2 defaultExecutor = ServiceExecutors.DEFAULT;
    NullChecks.checkNotNull(defaultExecutor);
    builder.add(new Adapter(eventSink, defaultExecutor));
    FrozenSet listeners = builder.build();
    ListenerGroup listenerGroup = new ListenerGroup(listeners);
    OutputHandler outputHandler = (OutputHandler) this.outputProvider.get();
    TransferDispatcher dispatcher =
        new TransferDispatcher(
            requestInfo,
            requestConfig,
            listenerRegistry,
            startableTask,
            adSettings,
            requestDescriptor,
            successTracker,
            listenerGroup,
            outputHandler);
    Context context = (Context) adComponent.contextProvider.get();
    ServiceComponents serviceComponents = this.serviceComponents;
    ViewBinder viewBinder = serviceComponents.viewBinder;
    NullChecks.checkNotNull(viewBinder);
    View adView = serviceComponents.adView;
    NullChecks.checkNotNull(adView);
    OverlayConfig overlayConfig = serviceComponents.overlayConfig;
    LayoutSpec layoutSpec = serviceComponents.layoutSpec;
    NetworkSettings networkSettings = (NetworkSettings) adComponent.networkHolder.networkSettings;
    NullChecks.checkNotNull(networkSettings);
    PlaybackHandler playbackHandler = (PlaybackHandler) playbackProvider.get();
    // The renderer receives the delegate bound in the constructor, wrapped by CachedProvider.lazy
    // rather than a value fetched here.
    ValueSupplier2 lazyDelegate = CachedProvider.lazy(requestDelegate);
    Executor executor = (Executor) this.modules.executorProvider.get();
    return new NativeAdRenderer(
        dispatcher,
        context,
        viewBinder,
        adView,
        overlayConfig,
        layoutSpec,
        networkSettings,
        playbackHandler,
        lazyDelegate,
        executor);
  }

  /**
   * Collects the start-up set in a fixed order. It starts with the first listener entry, the
   * listener sets, the second and third entries, the reporting listeners, the extra startables and
   * the fourth and fifth entries. It then adds the request listener on the shared dispatch
   * executor, the store listener on the alternate one, the context startable on the shared one
   * again, the view provider's value and the service listener on the default executor.
   */
  public final StartableTask buildStartableTask() {
    ImmutableSetBuilder builder = FrozenSet.builder(14);
    AdRequestComponent adComponent = this.adComponent;
    builder.add((Adapter) adComponent.firstListenerEntry.get());
    builder.addAll((Iterable) adComponent.listenerEntrySets.get());
    builder.add((Adapter) adComponent.secondListenerEntry.get());
    builder.add((Adapter) adComponent.thirdListenerEntry.get());
    ReportingService reportingService =
        (ReportingService) adComponent.reportingServiceProvider.get();
    Executor2 defaultExecutor = ServiceExecutors.DEFAULT;
    NullChecks.checkNotNull(defaultExecutor);
    // Pairs the reporting service with the default executor; the resulting set is checked non-null
    // before it is added.
    Set reportingListeners = ListenerSets.of(reportingService, defaultExecutor);
    NullChecks.checkNotNull(reportingListeners);
    builder.addAll(reportingListeners);
    builder.addAll(adComponent.settings.extraStartables);
    Set emptySet = Collections.EMPTY_SET;
    NullChecks.checkNotNull(emptySet);
    // Adding the empty set contributes nothing to the builder.
    builder.addAll(emptySet);
    builder.add((Adapter) adComponent.fourthListenerEntry.get());
    builder.add((Adapter) adComponent.fifthListenerEntry.get());
    RequestListener requestListener = (RequestListener) requestProvider.get();
    DispatchExecutor sharedExecutor = DispatchExecutors.SHARED;
    Set requestListeners =
        Collections.singleton(new Adapter(requestListener, sharedExecutor));
    NullChecks.checkNotNull(requestListeners);
    builder.addAll(requestListeners);
    StoreListener storeListener = (StoreListener) storeProvider.get();
    builder.add(new Adapter(storeListener, DispatchExecutors.ALTERNATE));
    Context context = (Context) adComponent.contextProvider.get();
    // ContextStartable needs the module client, the request config and the device info; each is
    // checked non-null first.
    ClientInfo client = modules.clientHolder.client;
    NullChecks.checkNotNull(client);
    RequestConfig requestConfig = (RequestConfig) this.requestContext.requestConfig;
    NullChecks.checkNotNull(requestConfig);
    DeviceInfo deviceInfo = adComponent.environment.deviceInfo;
    NullChecks.checkNotNull(deviceInfo);
    builder.add(
        new Adapter(
            new ContextStartable(context, client, requestConfig, deviceInfo), sharedExecutor));
    builder.add((Adapter) viewProvider.get());
    ServiceListener serviceListener = (ServiceListener) serviceProvider.get();
    builder.add(new Adapter(serviceListener, defaultExecutor));
    FrozenSet startables = builder.build();
    // The service components turn the frozen, ordered set into the task that buildRequest hands to
    // the dispatcher.
    return this.serviceComponents.createTask(startables);
  }

  /**
   * Each call returns whatever statusProvider yields; that provider was built from the status
   * group in the constructor.
   */
  @Override
  public final NativeAdRequestStatus createNotifier() {
    return (NativeAdRequestStatus) statusProvider.get();
  }
}
