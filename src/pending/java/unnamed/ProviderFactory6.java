/*
 * Provider that builds one of two objects on each get call, fixed by which constructor was used:
 * kind 0 makes a CachingProvider from a remote config, a service config, the shared service
 * executor and a tracking client; kind 1 makes a DeviceInfo from a context, version info and a
 * network client. Each call asks its providers again and returns a new object.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory6 implements Provider2 {

    // Selects which of the two products this factory builds.
    public final int kind;

    public final Provider2 primary;

    public final EventProvider fallback;

    public final DependencyProvider2 dependency;

    /**
     * The third provider is kept in dependency and must yield a TrackingClient, since get casts
     * its result.
     */
    public ProviderFactory6(ConfigProvider configProvider, EventProvider eventProvider, EventProvider eventProvider2) {
        this.kind = 0;
        this.primary = configProvider;
        this.fallback = eventProvider;
        this.dependency = eventProvider2;
    }

    public ProviderFactory6(ContextProvider2 contextProvider, TimeSourceProvider timeSourceProvider, EventProvider eventProvider) {
        this.kind = 1;
        this.primary = contextProvider;
        this.dependency = timeSourceProvider;
        this.fallback = eventProvider;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        EventProvider eventProvider = this.fallback;
        DependencyProvider2 dependencyProvider2 = this.dependency;
        Provider2 contextProvider = this.primary;
        switch (i) {
            case 0:
                RemoteConfig remoteConfig = ((ConfigProvider) contextProvider).get();
                ServiceConfig serviceConfig = (ServiceConfig) eventProvider.get();
                Executor2 executor = ServiceExecutors.executor;
                TinkKeyHelper.requireNonNull(executor);
                // 2147483647L is Integer.MAX_VALUE widened to long.
                return new CachingProvider(remoteConfig, 2147483647L, serviceConfig, executor, (TrackingClient) ((EventProvider) dependencyProvider2).get());
            default:
                Context context = ((ContextProvider2) contextProvider).getContext();
                VersionInfo versionInfo = ((TimeSourceProvider) dependencyProvider2).getVersionInfo();
                NetworkClient networkClient = (NetworkClient) eventProvider.get();
                new TagStore(23);
                return new DeviceInfo(context, versionInfo, networkClient, new SuccessResult(23));
        }
    }
}
