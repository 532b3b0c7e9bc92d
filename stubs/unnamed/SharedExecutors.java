package unnamed;

import java.util.concurrent.Executor;

/**
 * The ad SDK's shared executors (a stand-in for the SDK's class, beside DefaultAuthority): the
 * SDK's pools are not rebuilt, so g is the services' one background pool (ServiceExecutors.executor).
 */
public final class SharedExecutors {
    public static final Executor g = ServiceExecutors.executor;

    private SharedExecutors() {
    }
}
