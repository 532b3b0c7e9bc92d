/*
 * One Provider2 class serving three bindings, chosen by kind. 0 builds an Adapter from the
 * source's AdapterConfig, and 1 builds a TaskSignalProvider from the source's context and the
 * shared executor. Any other value builds an EventLogger from a DeviceInfo. Every get creates a
 * new object.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory9 implements Provider2 {
    public final MemoProvider source;
    public final int kind;

    public ProviderFactory9(MemoProvider memoProvider, int i) {
        this.kind = i;
        this.source = memoProvider;
    }

    @Override
    public final Object get() {
        LazyProvider provider = this.source;
        switch (this.kind) {
            case 0:
                AdapterConfig adapterConfig = (AdapterConfig) provider.get();
                return new Adapter(adapterConfig, ServiceExecutors.defaultValue);
            case 1:
                Executor2 executor2 = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor2);
                // For kind 1 the source must be a ContextProvider2, or this cast throws
                // ClassCastException.
                Context context = ((ContextProvider2) provider).getContext();
                return new TaskSignalProvider(context, executor2);
            default:
                DeviceInfo deviceInfo = (DeviceInfo) provider.get();
                return new EventLogger(deviceInfo);
        }
    }
}
