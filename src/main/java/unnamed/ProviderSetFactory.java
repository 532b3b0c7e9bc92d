/*
 * A provider that builds a new ProviderResult on each get call. It asks its four providers for one
 * value each, in constructor order, and casts each value to the type ProviderResult takes. Nothing
 * is cached, so every call repeats all four lookups. A provider that returns another type fails
 * with ClassCastException.
 */
package unnamed;

public final class ProviderSetFactory implements Provider2 {
    public final EventProvider primaryProvider;
    public final EventProvider secondaryProvider;
    public final DependencyProvider2 tertiaryProvider;
    public final Provider2 fallbackProvider;

    public ProviderSetFactory(EventProvider zone,
                              EventProvider appContext,
                              DependencyProvider2 network,
                              Provider2 moshi) {
        primaryProvider = zone;
        secondaryProvider = appContext;
        tertiaryProvider = network;
        fallbackProvider = moshi;
    }

    @Override
    public final ProviderResult get() {
        Settings2 settings = (Settings2) primaryProvider.get();
        ListeningExecutor executor = (ListeningExecutor) secondaryProvider.get();
        JsonDecoder jsonDecoder = (JsonDecoder) tertiaryProvider.get();
        StreamHandler streamHandler = (StreamHandler) fallbackProvider.get();
        return new ProviderResult(settings, executor, jsonDecoder, streamHandler);
    }
}
