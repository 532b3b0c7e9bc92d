/*
 * Returns one of two objects built from a host's context, chosen by the kind fixed at
 * construction: the application's ApplicationInfo for kind 0, or a ContextTaskRunner pairing that
 * context with the shared service executor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppInfoProvider implements Provider2 {
    public final int kind;
    public final ContextProvider2 host;

    public AppInfoProvider(ContextProvider2 contextProvider2, int i) {
        this.kind = i;
        this.host = contextProvider2;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context ctx = this.host.getContext();
                ApplicationInfo returned = ctx.getApplicationInfo();
                TinkKeyHelper.requireReturn(returned);
                return returned;
            // Every kind other than 0 lands here, not just 1.
            default:
                Executor2 exec = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(exec);
                Context ctx2 = this.host.getContext();
                return new ContextTaskRunner(ctx2, exec);
        }
    }
}
