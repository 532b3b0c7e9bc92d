package unnamed;

import java.util.concurrent.Executor;

/**
 * The ad SDK's shared executors under its obfuscated name (a stand-in for the SDK's class): the
 * SDK's pools are not rebuilt, so g is the services' one background pool (Defaults2.executor).
 */
public final class ib7 {
    public static final Executor g = Defaults2.executor;

    private ib7() {
    }
}
