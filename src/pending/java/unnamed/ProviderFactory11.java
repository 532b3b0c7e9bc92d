package unnamed;

public final class ProviderFactory11 implements Provider2 {
    @Override
    public final Object get() {
        Executor2 defaultExecutor = Defaults2.DEFAULT_EXECUTOR;
        TinkKeyHelper.requireReturn(defaultExecutor);
        return new ServiceDelegateWrapper(defaultExecutor);
    }
}
