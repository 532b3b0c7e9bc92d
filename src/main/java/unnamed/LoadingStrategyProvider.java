package unnamed;

/**
 * The app's one provider of loading strategies; ProviderRegistry.initProvider makes sure that it
 * stands before a provider starts.
 */
public final class LoadingStrategyProvider {
    public static final LoadingStrategyProvider instance = new LoadingStrategyProvider();

    private LoadingStrategyProvider() {
    }
}
