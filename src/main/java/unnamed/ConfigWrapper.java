/*
 * Pairs BaseHolder with SessionProvider, passing the message straight to BaseHolder's constructor.
 */
package unnamed;

public final class ConfigWrapper extends BaseHolder implements SessionProvider {
    public ConfigWrapper(GeneratedMessageLite coroutinesAsyncApi) {
        super(coroutinesAsyncApi);
    }
}
