/*
 * Provider whose get result depends on kind: 0 gets the AdSdkInitializer instance for a context, 1
 * returns the held object as a SetHolder, 2 wraps a list in a SetWrapper, 3 returns a
 * RequestContextHolder's value, and any other kind pairs the default executor with params from a
 * factory. The held object is cast to the type each kind needs, so kind and provider must be
 * passed as a matching pair.
 */
package unnamed;

import java.util.Set;

public final class DelegatingSupplier implements Provider2 {
    public final int kind;
    public final Object factory;
    /** The same held object under the name ProviderFactory5 reads it by. */
    public final Object argument;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AdSdkInitializer.getInstance(((ContextProvider2) this.factory).get());
            case 1:
                return (SetHolder) this.factory;
            case 2:
                return new SetWrapper(((ListProvider3) this.factory).get());
            case 3:
                RequestContext2 requestContext = ((RequestContextHolder) this.factory).value;
                TinkKeyHelper.requireReturn(requestContext);
                return requestContext;
            default:
                Executor2 executor = ServiceExecutors.DEFAULT;
                TinkKeyHelper.requireReturn(executor);
                Params params = ((AdComponentFactory2) this.factory).get();
                return new ParamsWithExecutor(executor, params);
        }
    }

    public DelegatingSupplier(int kind, Object provider) {
        this.kind = kind;
        this.factory = provider;
        this.argument = provider;
    }
}
