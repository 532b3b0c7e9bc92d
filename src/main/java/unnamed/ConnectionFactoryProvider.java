package unnamed;

/**
 * The ad SDK graph's connection factory binding (a stand-in for the SDK's generated factory): the
 * factory that its host settings give, asked once and kept.
 */
public final class ConnectionFactoryProvider extends MemoProvider {

    public ConnectionFactoryProvider(Object hostSettings) {
        super(0, hostSettings);
    }

    public NetworkFactory getFactory() {
        return (NetworkFactory) get();
    }
}
