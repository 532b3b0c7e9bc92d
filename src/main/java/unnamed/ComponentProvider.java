/*
 * Supplies a new LoaderBundle on each get, pairing the shared ServiceExecutors executor, checked
 * through Checks.notNull, with the wrapped provider's current value cast to AdConfigSource.
 */
package unnamed;

public final class ComponentProvider implements Provider2 {
    public final MemoProvider provider;

    public ComponentProvider(EventProvider provider) {
        this.provider = provider;
    }

    @Override
    public final LoaderBundle get() {
        Executor2 executor = ServiceExecutors.executor;
        Checks.notNull(executor);
        AdConfigSource source = (AdConfigSource) this.provider.get();
        return new LoaderBundle(executor, source);
    }
}
