/*
 * A provider that builds one of two objects by kind: kind 0 gives an Adapter from the source's
 * Config2, and any other kind gives a Client from the source's Context. Both get the shared
 * ServiceExecutors executor, and each get call creates a new object.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory6 implements Provider2 {
    public final int kind;
    public final DependencyProvider2 source;

    public ServiceFactory6(DependencyProvider2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                DependencyProvider2 source = this.source;
                Config2 config2 = (Config2) source.get();
                Executor2 executor2 = ServiceExecutors.executor;
                // The executor is passed through TinkKeyHelper.requireReturn before being handed
                // on.
                TinkKeyHelper.requireReturn(executor2);
                return new Adapter(config2, executor2);
            }

            default: {
                Executor2 executor2 = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor2);

                // For non-zero kinds the source must be a ContextProvider2, or the cast throws
                // ClassCastException.
                ContextProvider2 provider2 = (ContextProvider2)this.source;
                Context context = provider2.get();
                return new Client(context, executor2);
            }
        }
    }
}
