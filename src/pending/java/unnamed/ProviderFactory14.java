/*
 * Builds one of three objects from a dependency provider, chosen by type. Type 0 wraps a
 * ProviderHolder's product in a DispatchedSource. Type 1 builds an Adapter over a created Cache
 * and the shared ServiceExecutors executor. Every other type builds a RemoteSignalsTask from a
 * provided Context and that same executor.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory14 implements Provider2 {
    public final int type;
    public final DependencyProvider2 payload;

    public ProviderFactory14(final DependencyProvider2 payload, final int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object create() {
    	final Executor2 executor;
    	// The payload is cast per type, so it must really be a ProviderHolder for type 0 and a
    	// ContextProvider2 for types other than 0 and 1.
    	final Object payload = this.payload;
        switch (this.type) {
            case 0:
                return new DispatchedSource(((ProviderHolder)payload).create());
            case 1:
	            {
	                final Cache dataCache = (Cache)((DependencyProvider2)payload).create();
	                // The executor is read from the shared field at each call and passed through
	                // TinkKeyHelper.requireReturn before it is handed to the new object.
	                executor = ServiceExecutors.executor;
	                TinkKeyHelper.requireReturn(executor);
	                return new Adapter(dataCache, executor);
	            }
            default:
                final Context context = ((ContextProvider2)payload).get();
                executor = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor);
                return new RemoteSignalsTask(context, executor);
        }
    }
}
