/*
 * A factory whose get() builds one of three objects chosen by kind: a NativeAdRequest for kind 0,
 * a UsageLogger for kind 1 and a SourceLoader for any other kind. Each branch casts first, second
 * and third to the types it needs, so the providers given to the constructor must match the kind.
 * Kind 1 and the SourceLoader path both take the shared ServiceExecutors executor and pass it to
 * TinkKeyHelper.requireReturn before use.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider2 implements Provider2 {
    public final int kind;
    public final DependencyProvider2 first;
    public final DependencyProvider2 second;
    public final DependencyProvider2 third;

    public ServiceProvider2(DependencyProvider2 first, Provider2 second, DependencyProvider2 third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public SourceLoader createSourceLoader() {
        Executor2 blockingExecutor = ServiceExecutors.executor;
        TinkKeyHelper.requireReturn(blockingExecutor);
        // The background executor comes from first, the ad options from second's create(), and the
        // device string from third.
        BackgroundExecutor backgroundExecutor = (BackgroundExecutor)this.first.get();
        AdRequestOptions adCacheManager = ((SignalsHolder)this.second).create();
        String device = (String)this.third.get();
        return new SourceLoader(blockingExecutor, backgroundExecutor, adCacheManager, device);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Reads the identifier directly from the InstanceHolder behind first's source,
                // without calling get().
                String trackingIdentifier = (String)((InstanceHolder)((ProducerSupplier)this.first).source).value;
                LeanengageCustomNativeAd adLoader = (LeanengageCustomNativeAd)((SwitchingProvider2)this.second).get();
                AdVideoHolder eventReporter = ((ReporterProvider)this.third).create();
                return new NativeAdRequest(trackingIdentifier, adLoader, eventReporter);
            }
            case 1: {
                Context context = (Context)((ContextProvider)this.first).get();
                TimeSourceProvider time = ((TimeProvider)this.second).create();
                // The logger config is taken from the OptionalValue's value field as it stands.
                LoggerConfig logger = (LoggerConfig)((OptionalValue)this.third).value;
                Executor2 blockingExecutor = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(blockingExecutor);
                return new UsageLogger(context, time, logger, blockingExecutor);
            }
            default:
                // Kinds other than 0 and 1, negative ones included, build a SourceLoader.
                return createSourceLoader();
        }
    }
}
