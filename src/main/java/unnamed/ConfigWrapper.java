package unnamed;

public final class ConfigWrapper extends BaseHolder implements SessionProvider {
    public ConfigWrapper(GeneratedMessage2 coroutinesAsyncApi) {
        super(coroutinesAsyncApi);
    }
}
