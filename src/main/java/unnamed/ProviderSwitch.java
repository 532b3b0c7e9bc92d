/*
 * Turns the value from the wrapped provider into one of two wrapper types, chosen by kind. Kinds 0
 * and 1 give an Adapter paired with the shared ServiceExecutors.authority, and any other kind
 * gives a StoreWrapper. The wrapped provider is queried on every get, and each call returns a new
 * object.
 */
package unnamed;

public final class ProviderSwitch implements Provider2 {
    public final int kind;
    public final Provider2 provider;

    public ProviderSwitch(Provider2 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object obj;
        switch (kind) {
            case 0:
                // The provider's value has to be of the type each branch casts to, or a
                // ClassCastException is thrown.
                ServiceCoordinator credentials = (ServiceCoordinator) provider.get();
                ListeningExecutor authority = ServiceExecutors.authority;
                TinkKeyHelper.requireReturn(authority);
                obj = new Adapter(credentials, authority);
                break;
            case 1:
                obj = new Adapter((Session) provider.get(), ServiceExecutors.authority);
                break;
            default:
                obj = new StoreWrapper((Store) provider.get());
                break;
        }
        return obj;
    }
}
