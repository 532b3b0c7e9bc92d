/*
 * Builds a dependency graph once, in its constructor, from module, registry, request-context and
 * role inputs, and then exposes its root through getRoot. Shared sources are created early and
 * handed to many factories, among them clockHolder, the successProvider and coreProvider pair,
 * coreServiceProvider and sessionSource, and many factories pass through EventProvider.memoize
 * before use. Grouped providers are gathered into binding and collection lists and wrapped in
 * ProviderSet or ListProvider3, and each of the ten EventProvider fields is built from such sets.
 * Statement order matters: each field is assigned before a later statement reads it, and lazyRoot
 * breaks the cycle between the root and the factories that need it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComponentGraph extends BaseComponent {
    /**
     * Registry whose fields supply ready-made bindings, collections and sources; some are read
     * more than once, eventsProvider and baseProvider at two steps each and signals at four.
     */
    public final ComponentRegistry component;
    public final EventProvider repositoryProvider;
    public final EventProvider serviceProvider;
    public final EventProvider accountProvider;
    public final EventProvider sessionProvider;
    public final EventProvider localeProvider;
    public final EventProvider cacheProvider;
    public final EventProvider settingsProvider;
    public final EventProvider clockProvider;
    public final EventProvider storageProvider;
    public final EventProvider networkProvider;
    /**
     * Holds the root with its source unset until the end of the constructor, so that factories
     * built before the root can already be given it.
     */
    public final SwitchingProvider2 lazyRoot;

    public ComponentGraph(ModuleDependencies modules, ComponentRegistry component, RequestContext requestContext,
            AdHolderModule multiRole, ServiceComponents2 components) {
        super(12);
        this.component = component;
        // One ClockHolder2 over the request context is shared by the supplier, pipeline, core
        // service, linked, session source, group, ServiceFactory10, serviceProvider3, composite,
        // session graph and switching factories.
        ClockHolder2 clockHolder = new ClockHolder2(2, requestContext);
        EventProvider baseProvider = component.baseProvider;
        ChannelModule channelModule = modules.channelModule;
        // supplierProvider is reused later by mappedProvider in the cache set, so the repository
        // binding and a cache binding draw on the same memoized supplier.
        EventProvider supplierProvider = EventProvider.memoize(new ServiceSupplier4(baseProvider, clockHolder));
        EventProvider bindingProvider = EventProvider.memoize(new BindingFactory(supplierProvider, 2));
        int sizeHint = ProviderSet.sizeHint;
        // Each set takes its individual providers first, then its collection providers
        List repositoryBindings = new ArrayList<>(1);
        // The capacities match what is added, one binding and two collections; the same holds for
        // the later service, account, session, attachment and cache lists.
        List repositoryCollections = new ArrayList<>(2);
        repositoryCollections.add(component.repositoryCollection);
        repositoryCollections.add(component.repositoryExtraCollection);
        repositoryBindings.add(bindingProvider);
        ProviderSet repositorySet = new ProviderSet(repositoryBindings, repositoryCollections);
        // Must be assigned before the repository local copies it further down; that copy is what
        // the composite factory receives.
        this.repositoryProvider = EventProvider.memoize(new IndexedModule(1, repositorySet));
        EventProvider successProvider = EventProvider.memoize(SuccessResult.instance);
        EventProvider coreProvider = modules.coreProvider;
        // successProvider and coreProvider travel as a pair into the registry, account source,
        // switch, attachment, locale, joined and handler factories, most of them with an extra int
        // argument.
        EventProvider registryProvider = EventProvider.memoize(new RegistrySourceFactory(successProvider, coreProvider, 0));
        // Both wrap requestContext; delegateFactory goes to the core service, session source and
        // composite factories, consentFactory to the pipeline and serviceProvider3.
        ComponentHolder delegateFactory = new ComponentHolder(3, requestContext);
        ConsentFactory consentFactory = new ConsentFactory(3, requestContext);
        ContextProvider2 contextHolder = modules.contextHolder;
        EventProvider contextBinding = EventProvider.memoize(new ContextBindingFactory(8, contextHolder));
        EventProvider defaultProvider = EventProvider.memoize(DefaultValue.empty);
        EventModule eventModule = modules.eventModule;
        EventProvider analyticsProvider = modules.analyticsProvider;
        EventProvider environmentProvider = modules.environmentProvider;
        // The service factory feeds the pipeline, which in turn feeds coreServiceProvider, so
        // these three have to be built in this order.
        EventProvider serviceFactoryProvider = EventProvider.memoize(new ServiceFactory8(contextHolder, eventModule,
                contextBinding, defaultProvider, analyticsProvider, environmentProvider));
        EventProvider ioProvider = modules.ioProvider;
        EventProvider httpProvider = modules.httpProvider;
        EventProvider componentEvents = component.eventsProvider;
        EventProvider pipelineProvider = EventProvider.memoize(new PipelineFactory(ioProvider, httpProvider, clockHolder,
                consentFactory, serviceFactoryProvider, componentEvents));
        ServiceFactory21 serviceFactory = new ServiceFactory21(3);
        SimpleFactory simpleFactory = new SimpleFactory(1);
        // serviceCore is the same modules.coreProvider read earlier as coreProvider, held under
        // another local name; rootCore later does the same, as do accountContext and rootContext
        // for modules.contextHolder.
        EventProvider serviceCore = modules.coreProvider;
        EventProvider configProvider = component.configProvider;
        EventProvider executorProvider = modules.executorProvider;
        EventProvider cacheConfigProvider = component.cacheConfigProvider;
        EventProvider serviceEvents = component.eventsProvider;
        InstanceSource instanceSource = component.instanceSource;
        EventProvider repository = this.repositoryProvider;
        // coreServiceProvider is the widest shared dependency: the provider switch, account
        // factory, lookup factory, collection binding, cache module binding and navigation factory
        // each wrap it.
        EventProvider coreServiceProvider = EventProvider.memoize(new ServiceProvider5(contextHolder, serviceCore,
                environmentProvider, delegateFactory, clockHolder, configProvider, pipelineProvider, serviceFactory,
                simpleFactory, executorProvider, cacheConfigProvider, serviceEvents, instanceSource));
        ProviderSwitch providerSwitch = new ProviderSwitch(coreServiceProvider, 0);
        DataModule dataModule = modules.dataModule;
        EventProvider linkedProvider = EventProvider.memoize(new LinkedModuleFactory(0, clockHolder, dataModule));
        UnitFactory linkedUnit = new UnitFactory(linkedProvider, 4);
        // Service set: the registry's own service binding first, then the registry, switch and
        // linked bindings, with two registry collections.
        List serviceBindings = new ArrayList<>(4);
        List serviceCollections = new ArrayList<>(2);
        serviceBindings.add(component.serviceBinding);
        serviceCollections.add(component.serviceCollection);
        serviceCollections.add(component.serviceExtraCollection);
        serviceBindings.add(registryProvider);
        serviceBindings.add(providerSwitch);
        serviceBindings.add(linkedUnit);
        ProviderSet serviceSet = new ProviderSet(serviceBindings, serviceCollections);
        // Must be assigned before serviceSupplier reads it, since the settings set depends on the
        // service set through that supplier.
        this.serviceProvider = EventProvider.memoize(new ServiceSetFactory(1, serviceSet));
        ContextProvider2 accountContext = modules.contextHolder;
        EventProvider storageSource = modules.storageSource;
        EventProvider zoneProvider = modules.zoneProvider;
        EventProvider gatewayProvider = modules.gatewayProvider;
        ModeBinding mode = Gf2mMath.mode;
        // sessionSource is shared by the cookie, keyed, optional and unit providers, so the
        // account, session, storage and network groups all reach the same memoized source.
        EventProvider sessionSource = EventProvider.memoize(new ServiceFactory2(accountContext, storageSource,
                zoneProvider, delegateFactory, clockHolder, gatewayProvider, mode));
        EventProvider cookieProvider = EventProvider.memoize(new CookieManager2(sessionSource, 1));
        EventProvider accountSource = EventProvider.memoize(new ServiceFactory7(successProvider, coreProvider, 2));
        EventProvider userProvider = modules.userProvider;
        SignalsHolder signals = component.signals;
        EventProvider notificationProvider = EventProvider.memoize(new NotificationFactory(userProvider, signals, 1));
        EventProvider threadProvider = EventProvider.memoize(new ThreadFactory2(notificationProvider, 1));
        ProviderFactory13 accountFactory = new ProviderFactory13(coreServiceProvider, 1);
        // Account set: five bindings and three collections, where threadProvider, built from the
        // notification provider, is added as a collection rather than a binding.
        List accountBindings = new ArrayList<>(5);
        List accountCollections = new ArrayList<>(3);
        accountBindings.add(component.accountBinding);
        accountBindings.add(component.accountExtraBinding);
        accountCollections.add(component.accountCollection);
        accountCollections.add(component.accountExtraCollection);
        accountBindings.add(cookieProvider);
        accountBindings.add(accountSource);
        accountCollections.add(threadProvider);
        accountBindings.add(accountFactory);
        ProviderSet accountSet = new ProviderSet(accountBindings, accountCollections);
        // Copied into the accounts local just below and later given to the session graph factory.
        this.accountProvider = EventProvider.memoize(new AccountSetFactory(accountSet, 0));
        EventProvider keyedProvider = EventProvider.memoize(new KeyedFactory(sessionSource, 0));
        EventProvider switchProvider = EventProvider.memoize(new SwitchSupplier2(successProvider, coreProvider));
        EventProvider attachmentProvider = EventProvider.memoize(new AttachmentFactory(successProvider, coreProvider, 2));
        EventProvider staticProvider = EventProvider.memoize(StaticBindings.defaultProvider);
        ProviderFactory13 staticFactory = new ProviderFactory13(staticProvider, 2);
        EventProvider accounts = this.accountProvider;
        // The attachment set is not kept as a field; it reaches the session set only through
        // groupProvider and then typedFactory, while staticProvider is also passed directly to the
        // root factory.
        List attachmentBindings = new ArrayList<>(2);
        List attachmentCollections = new ArrayList<>(1);
        attachmentCollections.add(component.attachmentCollection);
        attachmentBindings.add(attachmentProvider);
        attachmentBindings.add(staticFactory);
        ProviderSet attachmentSet = new ProviderSet(attachmentBindings, attachmentCollections);
        EventProvider groupProvider = EventProvider.memoize(new GroupFactory(attachmentSet, clockHolder, 1));
        TypedFactory typedFactory = new TypedFactory(groupProvider, 1);
        LookupFactory lookupFactory = new LookupFactory(coreServiceProvider, 1);
        // Session set: six bindings and two collections, four of the bindings built here from the
        // session source, the success and core pair, the attachment group and the core service.
        List sessionBindings = new ArrayList<>(6);
        List sessionCollections = new ArrayList<>(2);
        sessionBindings.add(component.sessionBinding);
        sessionBindings.add(component.sessionExtraBinding);
        sessionCollections.add(component.sessionCollection);
        sessionCollections.add(component.sessionExtraCollection);
        sessionBindings.add(keyedProvider);
        sessionBindings.add(switchProvider);
        sessionBindings.add(typedFactory);
        sessionBindings.add(lookupFactory);
        ProviderSet sessionSet = new ProviderSet(sessionBindings, sessionCollections);
        // Assigned before the sessions local copies it for the session graph factory.
        this.sessionProvider = EventProvider.memoize(new LoggerFactory(2, sessionSet));
        CollectionBinding collectionBinding = new CollectionBinding(coreServiceProvider, 2);
        List delegatingBindings = new ArrayList<>(1);
        List delegatingCollections = new ArrayList<>(1);
        delegatingCollections.add(component.delegatingCollection);
        delegatingBindings.add(collectionBinding);
        ProviderSet delegatingSet = new ProviderSet(delegatingBindings, delegatingCollections);
        // delegatingProvider is not exposed; its only consumer is the composite factory.
        EventProvider delegatingProvider = EventProvider.memoize(new DelegatingSupplier(2, delegatingSet));
        EventProvider ioSource = modules.ioProvider;
        EventProvider factoryProvider = EventProvider.memoize(new ServiceFactory10(clockHolder, ioSource, 2));
        UnitFactory factoryUnit = new UnitFactory(factoryProvider, 2);
        List factoryBindings = new ArrayList<>(1);
        new ArrayList<>(1).add(component.serviceFactoryCollection);
        factoryBindings.add(factoryUnit);
        int repeatedSizeHint = ProviderSet.sizeHint;
        // The locale, storage, network and composite groups use ListProvider3 under a
        // SetWrapperFactory instead of a ProviderSet, each with its own int argument.
        EventProvider localeSource = EventProvider.memoize(new LocaleSourceFactory(successProvider, coreProvider, 0));
        List localeBindings = new ArrayList<>(1);
        List localeCollections = new ArrayList<>(1);
        localeCollections.add(component.localeCollection);
        localeBindings.add(localeSource);
        ListProvider3 localeSet = new ListProvider3(localeBindings, localeCollections);
        localeProvider = EventProvider.memoize(new SetWrapperFactory(localeSet, 3));
        EventProvider mappedProvider = EventProvider.memoize(new MappedFactory(supplierProvider, 0));
        ModuleBinding cacheModule = new ModuleBinding(coreServiceProvider, 1);
        // Cache set: seven bindings and four collections; five bindings and all four collections
        // come from the registry, plus the mapped supplier and the core service module binding.
        List cacheBindings = new ArrayList<>(7);
        EventProvider sessions = this.sessionProvider;
        List cacheCollections = new ArrayList<>(4);
        cacheBindings.add(component.cachePrimaryBinding);
        cacheCollections.add(component.cachePrimaryCollection);
        cacheBindings.add(component.cacheSecondaryBinding);
        cacheBindings.add(component.cacheTertiaryBinding);
        cacheCollections.add(component.cacheSecondaryCollection);
        cacheCollections.add(component.cacheTertiaryCollection);
        cacheCollections.add(component.cacheExtraCollection);
        cacheBindings.add(component.cacheExtraBinding);
        cacheBindings.add(component.cacheFallbackBinding);
        cacheBindings.add(mappedProvider);
        cacheBindings.add(cacheModule);
        ProviderSet cacheSet = new ProviderSet(cacheBindings, cacheCollections);
        // ClockHolder2 here takes the cache set and the int 3, unlike the shared clockHolder over
        // the request context; the field must exist before the composite factory reads it.
        this.cacheProvider = EventProvider.memoize(new ClockHolder2(3, cacheSet));
        EventProvider serviceSupplier = EventProvider.memoize(new ServiceSupplier(this.serviceProvider, 0));
        ModuleBinding settingsModule = new ModuleBinding(serviceSupplier, 2);
        EventProvider joinedSource = EventProvider.memoize(new JoinedSourceFactory(successProvider, coreProvider, 0));
        List settingsBindings = new ArrayList<>(2);
        List settingsCollections = new ArrayList<>(1);
        settingsCollections.add(component.settingsCollection);
        settingsBindings.add(settingsModule);
        settingsBindings.add(joinedSource);
        ProviderSet settingsSet = new ProviderSet(settingsBindings, settingsCollections);
        settingsProvider = EventProvider.memoize(new SettingsSetFactory(2, settingsSet));
        // roleModule wraps the multi-role input once and is shared by both role factories, the
        // session factory and the mixed, service, routing, indexed root, tracker and root
        // factories.
        IndexedModule roleModule = new IndexedModule(4, multiRole);
        WrappedRoleFactory roleFactory = new WrappedRoleFactory(roleModule, 1);
        // The clock set has one binding, pairing the wrapped role factory with coreProvider.
        ValueBinding valueBinding = new ValueBinding(roleFactory, coreProvider);
        List clockBindings = new ArrayList<>(1);
        List clockCollections = new ArrayList<>(1);
        clockCollections.add(component.clockCollection);
        clockBindings.add(valueBinding);
        ProviderSet clockSet = new ProviderSet(clockBindings, clockCollections);
        clockProvider = EventProvider.memoize(new ClockSetFactory(clockSet));
        EventProvider optionalProvider = EventProvider.memoize(new OptionalFactory(sessionSource, 2));
        List storageBindings = new ArrayList<>(1);
        // The storage and unit sets carry no collection providers, only a single binding built
        // from sessionSource.
        List storageCollections = Collections.EMPTY_LIST;
        storageBindings.add(optionalProvider);
        ListProvider3 storageSet = new ListProvider3(storageBindings, storageCollections);
        this.storageProvider = EventProvider.memoize(new SetWrapperFactory(storageSet, 2));
        EventProvider handlerSource = EventProvider.memoize(new HandlerSourceFactory(successProvider, coreProvider, 0));
        NavigationFactory navigationFactory = new NavigationFactory(coreServiceProvider, 2);
        List networkBindings = new ArrayList<>(2);
        List networkCollections = new ArrayList<>(1);
        networkCollections.add(component.networkCollection);
        networkBindings.add(handlerSource);
        networkBindings.add(navigationFactory);
        ListProvider3 networkSet = new ListProvider3(networkBindings, networkCollections);
        SetWrapperFactory networkFactory = new SetWrapperFactory(networkSet, 0);
        EventProvider unitProvider = EventProvider.memoize(new UnitFactory(sessionSource, 3));
        List unitBindings = new ArrayList<>(1);
        List unitCollections = Collections.EMPTY_LIST;
        unitBindings.add(unitProvider);
        ProviderSet unitSet = new ProviderSet(unitBindings, unitCollections);
        EventProvider networkEnvironment = modules.environmentProvider;
        // The network field combines two groups, the unmemoized network set factory and the unit
        // set, together with the environment provider.
        networkProvider = EventProvider.memoize(new SecondFactory(networkFactory, unitSet, networkEnvironment, 1));
        // producerSupplier wraps requestContext and is shared by serviceProvider3 and the mixed,
        // service and routing factories.
        ProducerSupplier producerSupplier = new ProducerSupplier(3, requestContext);
        EventProvider workerProvider = component.workerProvider;
        EventProvider featureProvider = component.featureProvider;
        ServiceProvider3 serviceProvider3 = new ServiceProvider3(clockHolder, producerSupplier, workerProvider,
                consentFactory, featureProvider);
        List compositeBindings = new ArrayList<>(1);
        List compositeCollections = new ArrayList<>(1);
        compositeCollections.add(component.compositeCollection);
        compositeBindings.add(component.compositeBinding);
        ListProvider3 compositeSet = new ListProvider3(compositeBindings, compositeCollections);
        SetWrapperFactory compositeFactory = new SetWrapperFactory(compositeSet, 1);
        ValueBridge valueBridge = component.valueBridge;
        // The composite factory gathers the repository and cache fields, the success provider, the
        // composite and delegating groups and serviceProvider3, and is handed unmemoized to the
        // root factory.
        CompositeFactory composite = new CompositeFactory(delegateFactory, clockHolder, repository, this.cacheProvider,
                valueBridge, serviceProvider3, successProvider, compositeFactory, delegatingProvider);
        // Three factories over the service components feed the session graph, which also takes the
        // session, account and locale fields, so those fields must already be set at this point.
        IndexedSupplier indexedSupplier = new IndexedSupplier(4, components);
        LoggerFactory loggerFactory = new LoggerFactory(5, components);
        ClockFactory clockFactory = new ClockFactory(3, components);
        EventProvider graphBase = component.baseProvider;
        TimeSourceProvider timeSource = modules.timeSource;
        SignalsHolder graphSignals = component.signals;
        EventProvider sessionGraph = EventProvider.memoize(new SessionGraphFactory(indexedSupplier, loggerFactory,
                clockFactory, sessions, accounts, localeProvider, graphBase, clockHolder, timeSource, graphSignals));
        QualifierInfo qualifierInfo = new QualifierInfo(sessionGraph, 2);
        EventProvider switchingProvider = EventProvider.memoize(new SwitchingProvider(3, clockHolder));
        ServiceFactory21 rootServiceFactory = new ServiceFactory21(4);
        ProviderFactory12 providerFactory = new ProviderFactory12(0);
        WrappedRoleFactory rootRoleFactory = new WrappedRoleFactory(roleModule, 0);
        EventProvider derivedProvider = EventProvider.memoize(new DerivedFactory(rootRoleFactory, 0));
        EventModule rootEventModule = modules.eventModule;
        SignalsHolder rootSignals = component.signals;
        EventProvider rootCore = modules.coreProvider;
        // sessionFactory is passed to both the tracker factory and the root factory.
        SessionFactory3 sessionFactory = new SessionFactory3(rootEventModule, rootSignals, switchingProvider, roleModule,
                rootServiceFactory, providerFactory, rootCore, derivedProvider);
        lazyRoot = new SwitchingProvider2();
        // The mixed, service, routing, indexed root and tracker factories receive lazyRoot while
        // its source is still unset; the source is assigned only after rootProvider, which takes
        // all of them, exists.
        EventProvider mixedProvider = EventProvider.memoize(new MixedFactory(producerSupplier, lazyRoot, roleModule, 1));
        EventProvider serviceProvider2 = EventProvider.memoize(new ServiceProvider2(producerSupplier, lazyRoot, roleModule, 0));
        EventProvider rootZone = modules.zoneProvider;
        EventProvider routingProvider = EventProvider.memoize(new RoutingFactory(producerSupplier, lazyRoot, roleModule, rootZone));
        EventProvider indexedRootProvider = EventProvider.memoize(new IndexedRootFactory(lazyRoot, roleModule, 1));
        ContextProvider2 rootContext = modules.contextHolder;
        EventProvider trackerProvider = EventProvider.memoize(new TrackerFactory(rootContext, roleModule, sessionFactory, lazyRoot));
        SignalsHolder switchSignals = component.signals;
        SwitchSupplier2 switchSupplier = new SwitchSupplier2(2, rootContext, switchSignals);
        ResourceLoader resourceLoader = component.resourceLoader;
        EventProvider rootExecutor = modules.executorProvider;
        TimeSourceProvider rootTimeSource = modules.timeSource;
        EventProvider loggingProvider = modules.loggingProvider;
        // rootProvider draws together the composite, role, qualifier, session, switching, routing
        // and tracker pieces plus the module executor, time source, context and logging inputs.
        EventProvider rootProvider = EventProvider.memoize(new RootFactory(composite, rootCore, roleModule, qualifierInfo,
                sessionFactory, switchingProvider, resourceLoader, mixedProvider, serviceProvider2, routingProvider,
                indexedRootProvider, trackerProvider, switchSupplier, rootExecutor, rootTimeSource, rootContext,
                derivedProvider, staticProvider, loggingProvider));
        // The delegate may only be set once
        if (lazyRoot.source != null) {
            // DispatchAdapter.fail is called first, and throw null then raises a
            // NullPointerException, so a second assignment never takes place.
            DispatchAdapter.fail();
            throw null;
        }
        // From here on lazyRoot's source is the memoized root provider that getRoot reaches
        // through it.
        lazyRoot.source = rootProvider;
    }

    /**
     * The constructor always sets lazyRoot's source before returning, so this call goes through
     * the root provider; its value is cast to InternalNativeAd.
     */
    public final InternalNativeAd getRoot() {
        return (InternalNativeAd) lazyRoot.get();
    }
}
