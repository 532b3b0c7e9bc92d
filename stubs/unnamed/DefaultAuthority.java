package unnamed;

import java.util.concurrent.Executor;

/**
 * The ad SDK's shared executors (a stand-in for the SDK's class): its graph bindings ask for them
 * under these names. The SDK's own pools are not rebuilt: each background name is the services'
 * one background pool (ServiceExecutors.authority), and MAIN is the main thread (ServiceExecutors.mainExecutor).
 */
public final class DefaultAuthority {
    public static final ListeningExecutor INSTANCE = ServiceExecutors.authority;
    public static final ListeningExecutor PRIMARY = ServiceExecutors.authority;
    public static final ListeningExecutor primary = PRIMARY;
    public static final ListeningExecutor secondary = ServiceExecutors.authority;
    public static final ListeningExecutor fallback = ServiceExecutors.authority;
    public static final ListeningExecutor defaultInstance = ServiceExecutors.authority;
    public static final ListeningExecutor other = ServiceExecutors.authority;
    public static final Executor EXECUTOR = ServiceExecutors.authority;
    public static final ListeningExecutor executor = ServiceExecutors.authority;
    public static final Executor2 MAIN = ServiceExecutors.mainExecutor;

    private DefaultAuthority() {
    }
}
