/*
 * Builds a new object from the factory's Context on every get(): kind 0 gives a
 * ContextBoundService and any other kind a SignalProvider; nothing is cached.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider6 implements Provider2 {
    public final ContextProvider2 factory;
    public final int kind;

    public ServiceProvider6(ContextProvider2 factory, int i) {
        this.kind = i;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = this.factory.getContext();
                return new ContextBoundService(context);
            // Every non-zero kind, negative ones included, ends here.
            default:
                Context signalContext = this.factory.getContext();
                return new SignalProvider(signalContext);
        }
    }
}
