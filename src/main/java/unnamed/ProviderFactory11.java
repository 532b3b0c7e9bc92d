/*
 * Supplies a ServiceDelegateWrapper around DefaultAuthority.fallback, passing that executor
 * through TinkKeyHelper.requireReturn before wrapping it.
 */
package unnamed;

public final class ProviderFactory11 implements Provider2 {
    @Override
    public final Object get() {
        ListeningExecutor defaultExecutor = DefaultAuthority.fallback;
        TinkKeyHelper.requireReturn(defaultExecutor);
        return new ServiceDelegateWrapper(defaultExecutor);
    }
}
