/*
 * Builds one of three objects from a single source provider, selected by kind; kinds 0 and 2
 * construct a new object on every call.
 */
package unnamed;

public final class SwitchFactory implements Provider2 {
    public final DependencyProvider2 source;
    public final int kind;

    public SwitchFactory(DependencyProvider2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        Object call;
        switch (kind) {
            case 0:
                SessionEventListener appConfig = (SessionEventListener) source.get();
                // Kind 0 pairs the listener taken from source with the shared
                // ServiceExecutors.DEFAULT_OPTIONS.
                call = new UnsafeChecker(appConfig, ServiceExecutors.DEFAULT_OPTIONS);
                break;
            case 1:
                Bucket appUser = (Bucket) source.get();
                Executor2 executor = ServiceExecutors.executor;
                // Both the shared executor and the built set pass through
                // TinkKeyHelper.requireReturn before the set is returned.
                TinkKeyHelper.requireReturn(executor);
                call = MiscUtil.singletonSet(appUser, executor);
                TinkKeyHelper.requireReturn(call);
                break;
            default:
                // Any other kind casts source itself, not source.get(), to SignalsHolder.
                NetworkFactory appRepository7 = ((SignalsHolder) source).provide();
                call = new NetworkSignal(appRepository7);
                break;
        }
        return call;
    }
}
