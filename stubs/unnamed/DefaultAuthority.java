package unnamed;

import java.util.concurrent.Executor;

/**
 * The ad SDK's shared executors (a stand-in for the SDK's class): its graph bindings ask for them
 * under these names. The SDK's own pools are not rebuilt: each background name is the services'
 * one background pool (Defaults2.authority), and MAIN is the main thread (Defaults2.mainExecutor).
 */
public final class DefaultAuthority {
    public static final Environment2 INSTANCE = Defaults2.authority;
    public static final Environment2 PRIMARY = Defaults2.authority;
    public static final Environment2 primary = PRIMARY;
    public static final Environment2 secondary = Defaults2.authority;
    public static final Environment2 fallback = Defaults2.authority;
    public static final Environment2 defaultInstance = Defaults2.authority;
    public static final Environment2 other = Defaults2.authority;
    public static final Executor EXECUTOR = Defaults2.authority;
    public static final Environment2 executor = Defaults2.authority;
    public static final Executor2 MAIN = Defaults2.mainExecutor;

    private DefaultAuthority() {
    }
}
