/*
 * Provider that builds a signal source wrapped in TimeoutDecorator, with the timeout read from the
 * SIGNAL_TIMEOUT flag and the scheduled executor passed through. A string list from the third
 * supplier selects which source is wrapped.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceSupplier2 implements Provider2 {
    public final DependencyProvider2 controllerSupplier;
    public final DependencyProvider2 cachingSupplier;
    public final DependencyProvider2 listSupplier;
    public final DependencyProvider2 executorSupplier;

    public ServiceSupplier2(
            ComponentProvider componentProvider,
            EventProvider eventProvider,
            EventProvider eventProvider2,
            EventProvider eventProvider3) {
        controllerSupplier = componentProvider;
        cachingSupplier = eventProvider;
        listSupplier = eventProvider2;
        executorSupplier = eventProvider3;
    }

    @Override
    public final Object get() {
        // All four suppliers are queried on every call, even though only one of controller or
        // cachingProvider ends up used.
        RequestController controller = ((ComponentProvider) controllerSupplier).get();
        CachingProvider cachingProvider = (CachingProvider) cachingSupplier.get();
        List list = (List) listSupplier.get();
        ScheduledExecutorService scheduledExecutorService =
                (ScheduledExecutorService) executorSupplier.get();
        // When the list contains "10" the caching provider is wrapped; otherwise the request
        // controller is.
        if (list.contains("10")) {
            // The flag is read as an Integer and widened to long.
            long timeout = ((Integer) StoreHolder.INSTANCE.tertiaryStore.getValue(FlagKeys.SIGNAL_TIMEOUT)).intValue();
            return new TimeoutDecorator(
                    cachingProvider,
                    timeout,
                    scheduledExecutorService);
        }
        long timeout =
                ((Integer) StoreHolder.INSTANCE.tertiaryStore.getValue(FlagKeys.SIGNAL_TIMEOUT)).intValue();
        return new TimeoutDecorator(
                controller,
                timeout,
                scheduledExecutorService);
    }
}
