/*
 * Makes a new ServiceBundle on every supplyValue call by drawing one value from each stored
 * provider and casting it to the type the bundle needs. The constructor takes specific provider
 * types but keeps them as DependencyProvider2. supplyValue casts the context, version and signals
 * providers back to those types, so it relies on the objects the constructor received. Each call
 * also creates a new SuccessResult(23).
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory3 implements Provider2 {
    public final DependencyProvider2 optionalValueProvider;
    public final DependencyProvider2 contextProvider;
    public final DependencyProvider2 versionProvider;
    public final DependencyProvider2 signalsProvider;
    public final DependencyProvider2 manifestProvider;
    public final DependencyProvider2 eventProviderA;
    public final DependencyProvider2 eventProviderB;
    public final DependencyProvider2 executorProvider;


    public ServiceFactory3(OptionalValue optionalValueProvider, ContextProvider2 contextProvider, TimeSourceProvider versionProvider, SignalsHolder signalsProvider, Provider2 manifestProvider, EventProvider eventProviderA, EventProvider eventProviderB, EventProvider executorProvider) {
        this.optionalValueProvider = optionalValueProvider;
        this.contextProvider = contextProvider;
        this.versionProvider = versionProvider;
        this.signalsProvider = signalsProvider;
        this.manifestProvider = manifestProvider;
        this.eventProviderA = eventProviderA;
        this.eventProviderB = eventProviderB;
        this.executorProvider = executorProvider;
    }

    @Override
    public final ServiceBundle supplyValue() {
        // The providers are queried in a fixed order, each exactly once per bundle.
        ServiceBase serviceBase = (ServiceBase) this.optionalValueProvider.supplyValue();
        Context context = ((ContextProvider2) contextProvider).get();
        TimeSource timeSource = ((TimeSourceProvider) versionProvider).get();
        AdRequestOptions requestOptions = ((SignalsHolder) signalsProvider).get();
        // The executor is always ServiceExecutors.DEFAULT; no provider supplies it.
        Executor2 executor = ServiceExecutors.DEFAULT;
        TinkKeyHelper.requireReturn(executor);
        String uniqueID = (String) manifestProvider.supplyValue();
        EventLogger eventLogger = (EventLogger) eventProviderA.supplyValue();
        AdRequestInfo2 requestInfo = (AdRequestInfo2) eventProviderB.supplyValue();
        SuccessResult successResult = new SuccessResult(23);
        new IntHolder(23);
        // executorProvider supplies the ScheduledExecutorService, which is a separate value from
        // the fixed Executor2 above.
        ScheduledExecutorService service = (ScheduledExecutorService) executorProvider.supplyValue();

        return new ServiceBundle(serviceBase, context, timeSource, requestOptions, executor, uniqueID, eventLogger, requestInfo, successResult, service);
    }
}
