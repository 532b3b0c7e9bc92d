package unnamed;

import java.util.concurrent.Executor;

/**
 * The ad SDK's shared executors (a stand-in for the SDK's class): its graph bindings ask for them
 * under these names. The SDK's own pools are not rebuilt: each background name is the services'
 * one background pool (Defaults2.authority), and MAIN is the main thread (Defaults2.mainExecutor).
 */
public final class DefaultAuthority {
    public static final ListeningExecutor INSTANCE = Defaults2.authority;
    public static final ListeningExecutor PRIMARY = Defaults2.authority;
    public static final ListeningExecutor primary = PRIMARY;
    public static final ListeningExecutor secondary = Defaults2.authority;
    public static final ListeningExecutor fallback = Defaults2.authority;
    public static final ListeningExecutor defaultInstance = Defaults2.authority;
    public static final ListeningExecutor other = Defaults2.authority;
    public static final Executor EXECUTOR = Defaults2.authority;
    public static final ListeningExecutor executor = Defaults2.authority;
    public static final Executor2 MAIN = Defaults2.mainExecutor;

    private DefaultAuthority() {
    }
}
