package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ServiceSupplier implements sv9 {
    public final int kind;
    public final rv9 source;

    public ServiceSupplier(rv9 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object L() {
        switch (this.kind) {
            case 0: {
                rt7 manifestFuture = (rt7) this.source.L();
                return new gq7(manifestFuture);
            }
            case 1: {
                zq7 webView = (zq7) this.source.L();
                kx7 scionFrontendApi = new kx7(webView, ib7.g);
                int i = l79.c;
                return new x89(scionFrontendApi);
            }
            case 2: {
                nr7 webView2 = (nr7) this.source.L();
                return new kx7(webView2, ib7.g);
            }
            case 3: {
                dw8 provider = (dw8) this.source.L();
                return new kx7(provider, ib7.g);
            }
            default: {
                rv9 threadFactorySupplier = this.source;
                ScheduledExecutorService scheduled = Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(1, (ThreadFactory) threadFactorySupplier.L()));
                DependencyProvider2.requireProvided(scheduled);
                return scheduled;
            }
        }
    }
}
