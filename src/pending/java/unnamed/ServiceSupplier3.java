/*
 * Provider whose get builds one of three signal objects depending on kind, taking its inputs from
 * two wrapped providers. Kind 0, and any kind other than 1, wraps a signal source in a
 * TimeoutDecorator. That decorator's timeout comes from a flag in the shared tertiary store and
 * its executor from the first provider. Kind 1 builds a RateLimitedSignal from a context and a
 * rate limiter.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceSupplier3 implements Provider2 {
    public final int kind;
    public final Provider2 first;
    public final Provider2 second;

    public ServiceSupplier3(
            ContextProvider2 supplier0,
            ProviderHandle supplier1
    ) {
        this.kind = 1;
        this.first  = supplier0;
        this.second = supplier1;
    }

    public ServiceSupplier3(
            Provider2 supplier0,
            ProviderHandle supplier1,
            int kind
    ) {
        // The arguments are stored swapped: supplier0 becomes second and supplier1 becomes first.
        this.kind = kind;
        this.second  = supplier0;
        this.first = supplier1;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        LazyProvider first = this.first;
        LazyProvider second = this.second;
        switch (kind) {
            case 0: {
                SignalSource source = ((SignalSourceProvider) second).getSource();
                ScheduledExecutorService service = (ScheduledExecutorService) first.get();
                FlagDefinition flag = FlagKeys.SOURCE_TIMEOUT;
                // The flag value is read as an Integer on each call and widened to long.
                long timeout = ((Integer) StoreHolder.INSTANCE.tertiaryStore.getValue(flag)).intValue();
                return new TimeoutDecorator(source, timeout, service);
            }
            case 1: {
                Context base = ((ContextProvider2) first).getContext();
                RateLimiter rateLimiter = (RateLimiter) second.get();
                return new RateLimitedSignal(base, rateLimiter);
            }
            default: {
                // The signal config is taken from the optional value held by the second provider's
                // factory.
                SignalConfig signal = (SignalConfig) ((OptionalValue) ((FactoryHolder) second).factory).value;
                DelegatingSignalSource inner = new DelegatingSignalSource(signal);
                ScheduledExecutorService service = (ScheduledExecutorService) first.get();
                FlagDefinition flag = FlagKeys.WRAPPED_SOURCE_TIMEOUT;
                long timeout = ((Integer) StoreHolder.INSTANCE.tertiaryStore.getValue(flag)).intValue();
                return new TimeoutDecorator(inner, timeout, service);
            }
        }
    }
}
