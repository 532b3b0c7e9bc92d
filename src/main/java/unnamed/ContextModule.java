package unnamed;

/**
 * The ad graph's module of the app context: the provider of the context, read as its context
 * provider or its context source.
 */
public final class ContextModule {
    public final ContextProvider2 contextProvider;
    public final ContextProvider2 contextSource;

    public ContextModule(ContextProvider2 contextProvider) {
        this.contextProvider = contextProvider;
        this.contextSource = contextProvider;
    }
}
