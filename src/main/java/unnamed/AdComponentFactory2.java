/*
 * Assembles a Params object from sixteen injected providers plus two static sources. The
 * constructor only stores the providers. Each get() call asks the providers for their objects,
 * casts each one to the type Params expects and passes them all to the Params constructor, so a
 * provider that yields the wrong type fails there with a ClassCastException. Version info and
 * request options come from methods of their concrete provider types, and a success result is read
 * from a field. The result handler and the executor come from statics.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class AdComponentFactory2 implements Provider2 {

    public final DependencyProvider2 analyticsProvider;
    public final DependencyProvider2 adRequestProvider;
    public final DependencyProvider2 settingsProvider;
    public final DependencyProvider2 schedulerProvider;
    public final EventProvider networkProvider;
    public final DependencyProvider2 executorProvider;
    public final DependencyProvider2 clockProvider;
    public final DependencyProvider2 loggerProvider;
    public final DependencyProvider2 threadProvider;
    public final EventProvider contextProvider;
    public final DependencyProvider2 adConfigProvider;
    public final DependencyProvider2 consentProvider;
    public final EventProvider storageProvider;
    public final DependencyProvider2 extrasProvider;
    public final DependencyProvider2 sessionProvider;
    public final EventProvider flagProvider;

    /**
     * Arguments are stored by position, not by parameter name. The ninth through fifteenth (exec,
     * clock, logger, threadProvider, flagProvider, session, extras) land in storageProvider,
     * executorProvider, clockProvider, loggerProvider, threadProvider, flagProvider and
     * sessionProvider. get() casts by field, so callers must order arguments to match each field's
     * role in get().
     */
    public AdComponentFactory2(final EventProvider contextProvider, final DependencyProvider2 settingsProvider, final EventProvider consentProvider, final TimeSourceProvider adConfigProvider, final ResultProvider adRequestProvider, final EventProvider analyticsProvider, final SignalsHolder schedulerProvider, final EventProvider networkProvider, final EventProvider exec, final EventProvider clock, final EventProvider logger, final EventProvider threadProvider, final EventProvider flagProvider, final EventProvider session, final EventProvider extras, final EventProvider extrasProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.consentProvider = consentProvider;
        this.adConfigProvider = adConfigProvider;
        this.adRequestProvider = adRequestProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = exec;
        this.executorProvider = clock;
        this.clockProvider = logger;
        this.loggerProvider = threadProvider;
        this.threadProvider = flagProvider;
        this.flagProvider = session;
        this.sessionProvider = extras;
        this.extrasProvider = extrasProvider;
    }

    @Override
    public final Params get() {
        final Context baseContext = (Context) contextProvider.get();
        final WindowManager settings = (WindowManager) settingsProvider.get();
        final RequestWrapper requestWrapper = (RequestWrapper) consentProvider.get();
        // The casts back to TimeSourceProvider, ResultProvider and SignalsHolder always succeed.
        // The constructor accepts only those types for these three final fields.
        final VersionInfo versionInfo = ((TimeSourceProvider) adConfigProvider).getVersionInfo();
        final SuccessResult successResult = ((ResultProvider) adRequestProvider).successResult;
        final ResultHandler resultHandler = ResultProvider.getResultHandler();
        final Policy policy = (Policy) analyticsProvider.get();
        final ListeningExecutor authority = ServiceExecutors.authority;
        TinkKeyHelper.requireReturn(authority);
        final AdRequestOptions requestOptions = ((SignalsHolder) schedulerProvider).getRequestOptions();
        final NetworkClient networkClient = (NetworkClient) networkProvider.get();
        final ContentSourceFactory contentSourceFactory = (ContentSourceFactory) storageProvider.get();
        final ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) executorProvider.get();
        final TrackingClient trackingClient = (TrackingClient) clockProvider.get();
        final Storage storage = (Storage) loggerProvider.get();
        final ThreadPool threadPool = (ThreadPool) threadProvider.get();
        final FlagSet flagSet = (FlagSet) flagProvider.get();
        final Scale scale = (Scale) sessionProvider.get();
        final ClickUrlDecorator clickUrlDecorator = (ClickUrlDecorator) extrasProvider.get();
        // Each call queries the providers again and returns a new Params; the factory caches
        // nothing.
        return new Params(baseContext, settings, requestWrapper, versionInfo, resultHandler, policy, authority, requestOptions, networkClient, contentSourceFactory, scheduledExecutorService, trackingClient, storage, threadPool, flagSet, scale, clickUrlDecorator);
    }
}
