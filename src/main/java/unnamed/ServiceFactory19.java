/*
 * Builds one of four objects from the wrapped provider, chosen by kind. Kind 0 passes through a
 * BaseFactory's value, and kind 1 builds a set through MiscUtil.singletonSet from an
 * ExecutorHolder and DefaultAuthority.PRIMARY. Kind 2 builds ContentResolverSignals from the
 * provider's context, and any other kind builds a DeviceEventLogger. A new object is built on
 * every call except for kind 0.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class ServiceFactory19 implements Provider2 {
    public final int kind;
    public final ProviderBase provider;

    public ServiceFactory19(ProviderBase provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Kinds 0 and 2 cast the provider itself, so it must be a BaseFactory or a
                // ContextProvider2 respectively.
                return ((BaseFactory) provider).get();
            case 1: {
                ExecutorHolder holder = (ExecutorHolder) provider.get();
                ListeningExecutor authority = DefaultAuthority.PRIMARY;
                TinkKeyHelper.requireReturn(authority);
                Set set = MiscUtil.singletonSet(holder, authority);
                TinkKeyHelper.requireReturn(set);
                return set;
            }
            case 2: {
                ListeningExecutor authority = DefaultAuthority.PRIMARY;
                TinkKeyHelper.requireReturn(authority);
                Context context = ((ContextProvider2) provider).getContext();
                return new ContentResolverSignals(context, authority);
            }
            default:
                return new DeviceEventLogger((DeviceInfo) provider.get());
        }
    }
}
