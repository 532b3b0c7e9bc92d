/*
 * Binding supplier whose kind decides which object L builds from the value of its single source
 * binding. Kinds 0 to 3 wrap that value in a gq7, an x89 or an ExecutorPair, the pairs using
 * SharedExecutors.g; any other kind builds a one-thread scheduled executor that uses the source
 * value as its thread factory.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ServiceSupplier implements BindingSupplier {
    public final int kind;
    public final CachedBinding source;

    public ServiceSupplier(CachedBinding source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object L() {
        switch (this.kind) {
            case 0: {
                RewardedPlaybackListeners manifestFuture = (RewardedPlaybackListeners) this.source.L();
                return new gq7(manifestFuture);
            }
            case 1: {
                zq7 webView = (zq7) this.source.L();
                ExecutorPair scionFrontendApi = new ExecutorPair(webView, SharedExecutors.g);
                int i = l79.c;
                return new x89(scionFrontendApi);
            }
            case 2: {
                nr7 webView2 = (nr7) this.source.L();
                return new ExecutorPair(webView2, SharedExecutors.g);
            }
            case 3: {
                dw8 provider = (dw8) this.source.L();
                return new ExecutorPair(provider, SharedExecutors.g);
            }
            default: {
                CachedBinding threadFactorySupplier = this.source;
                // Wrapping with unconfigurableScheduledExecutorService hides the underlying pool's
                // configuration methods, so callers receiving this executor cannot cast it back
                // and resize the single-thread pool.
                ScheduledExecutorService scheduled = Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(1, (ThreadFactory) threadFactorySupplier.L()));
                DependencyProvider2.requireProvided(scheduled);
                return scheduled;
            }
        }
    }
}
